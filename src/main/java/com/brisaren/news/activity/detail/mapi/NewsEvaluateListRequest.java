/*
 * Holds the query fields for the evaluation-list request with action path "v1/evaluate/list": the
 * numeric infoId of the item, paging by limit and offset, and a weightValue.
 */
package com.brisaren.news.activity.detail.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsEvaluateListRequest extends MapiHttpRequest {

    /**
     * An int here, while NewsStarListRequest keeps its infoId as a String.
     */
    private int infoId;
    private int limit;
    private int offset;
    /**
     * Boxed Long so it can stay null when unset, while the int fields default to 0.
     */
    private Long weightValue;

    public NewsEvaluateListRequest(MessageHost p) {
        super(p);
    }

    public int getInfoId() {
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

    public void setInfoId(int infoId) {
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
        return "v1/evaluate/list";
    }
}
