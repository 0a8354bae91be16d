/*
 * List request for likes on an info item, holding a String info id, int limit and offset, and a
 * Long weightValue. Its path sits under the likes path used by NewsAndEvaluateLikesRequest.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsStarListRequest extends MapiHttpRequest {

    private String infoId;
    private int    limit;
    private int    offset;
    /**
     * Boxed, so it stays null when unset, and it matches the Long type of the weightValue in
     * NewsStarListResponse.
     */
    private Long   weightValue;

    public NewsStarListRequest(MessageHost messageHost) {
        super(messageHost);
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
