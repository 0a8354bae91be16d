/*
 * List request for replies, keyed by evaluation id and info id strings, with int limit and offset
 * and a Long weightValue. The MessageHost goes to MapiHttpRequest, and getUrlAction returns a
 * fixed path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsReplyListRequest extends MapiHttpRequest {

    private String  evaluateId;
    private String  infoId;
    /**
     * limit and offset are primitive ints, so unset values are 0 rather than null.
     */
    private int     limit;
    private int     offset;
    /**
     * Has the same Long type as the weightValue in NewsReplyListResponse, so a value read there
     * can be set here directly.
     */
    private Long    weightValue;

    public NewsReplyListRequest(MessageHost messageHost){
        super(messageHost);
    }

    public String getEvaluateId() {
        return evaluateId;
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

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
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
        return "v1/reply/list";
    }
}
