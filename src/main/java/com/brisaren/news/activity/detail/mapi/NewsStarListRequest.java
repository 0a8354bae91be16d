/*
 * Holds the query fields for the likes-list request with action path "v1/info/likes/list": the
 * item's infoId as a String, paging by limit and offset, and a weightValue.
 */
package com.brisaren.news.activity.detail.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsStarListRequest extends MapiHttpRequest {

    /**
     * A String here, unlike the int infoId of NewsEvaluateListRequest.
     */
    private String infoId;
    private int limit;
    private int offset;
    /**
     * Boxed Long so it can stay null when unset, while limit and offset default to 0.
     */
    private Long weightValue;

    public NewsStarListRequest(MessageHost p) {
        super(p);
    }

    public String getInfoId() {
        return infoId;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }


    @Override
    public String getUrlAction() {
        return "v1/info/likes/list";
    }
}
