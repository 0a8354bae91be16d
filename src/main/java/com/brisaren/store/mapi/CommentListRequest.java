/*
 * Request for the list at v1/mall/info/list, filtered by id and mallScoreType, ordered by sortType
 * and paged by limit and offset. It also has a Long weightValue that CommentListResponse returns
 * too.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class CommentListRequest extends MapiHttpRequest {
    private String id;

    private int limit;

    /**
     * The boxed fields (mallScoreType, offset, sortType and weightValue) stay null until set; only
     * limit, an int, defaults to 0.
     */
    private Integer mallScoreType;

    private Integer offset;

    private Integer sortType;

    /**
     * Same name and type as CommentListResponse.weightValue, so a value read from a response can
     * be set here directly.
     */
    private Long weightValue;


    public CommentListRequest(MessageHost host) {
        super(host);
    }

    public String getId() {
        return id;
    }

    public int getLimit() {
        return limit;
    }

    public Integer getMallScoreType() {
        return mallScoreType;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getSortType() {
        return sortType;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMallScoreType(Integer mallScoreType) {
        this.mallScoreType = mallScoreType;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/info/list";
    }
}
