/*
 * Parameters for fetching a page of interaction messages. The request carries a paging window
 * (offset and limit) and nullable weightValue and optType values, and getUrlAction supplies the
 * endpoint path that the MapiHttpRequest base sends it to.
 */
package com.brisaren.mine.message.activity.reply.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class ReplyMsgListRequest extends MapiHttpRequest {
    /**
     * Boxed types let weightValue and optType stay null when never set. Offset and limit are
     * primitives and default to 0.
     */
    private Long weightValue;
    private int offset;
    private int limit;
    private Integer optType;

    public ReplyMsgListRequest(MessageHost context) {
        super(context);
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public Integer getOptType() {
        return optType;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOptType(Integer optType) {
        this.optType = optType;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

    @Override
    public String getUrlAction() {
        return "v1/message/interactionList";
    }

}
