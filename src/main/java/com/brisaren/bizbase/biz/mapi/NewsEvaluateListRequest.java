/*
 * List request for evaluations, holding the info id, limit and offset as primitive ints plus a
 * boxed Long weightValue, sent to a fixed list path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsEvaluateListRequest extends MapiHttpRequest {

    /**
     * Held as an int here, while the reply and star list requests keep infoId as a String.
     */
    private int  infoId;
    private int  limit;
    private int  offset;
    /**
     * The only field here that stays null when unset; the ints read 0.
     */
    private Long weightValue;

    public NewsEvaluateListRequest(MessageHost messageHost) {
        super(messageHost);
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
