/*
 * Builds a store search call on top of MapiHttpRequest. The constructor hands the MessageHost to
 * the base class, callers fill in the query fields through setters, and getUrlAction names the
 * endpoint path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class CommonStoreSearchRequest extends MapiHttpRequest {

    /**
     * All five fields are boxed types, so any one left unset stays null rather than zero.
     */
    private Long     lastId;
    private Integer  limit;
    private String   name;
    private Integer  offset;
    private Long     weightValue;

    public CommonStoreSearchRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public Long getLastId() {
        return lastId;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }

    public Integer getOffset() {
        return offset;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setLastId(Long lastId) {
        this.lastId = lastId;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

    /**
     * Overrides the base class hook with a fixed path, so every instance of this class targets the
     * same one.
     */
    @Override
    public String getUrlAction() {
        return "v1/home/search/mall";
    }
}
