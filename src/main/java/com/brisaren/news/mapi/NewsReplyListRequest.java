/*
 * Holds the ids, limit, offset and weight value for a reply-list call under an evaluation and info
 * item, and returns that call's action path. Limit and offset are ints that read 0 until set, and
 * nothing here checks their range.
 */
package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsReplyListRequest extends MapiHttpRequest {


    private String evaluateId;

    private String infoId;

    private int limit;

    private int offset;

    /**
     * A boxed Long, so it may stay null when unset, unlike the response's primitive long. A long
     * taken from a response is autoboxed when passed to setWeightValue.
     */
    private Long weightValue;


    public NewsReplyListRequest(MessageHost context) {
        super(context);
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
