/*
 * Request parameters for the attention message list: offset and limit for paging plus a
 * weightValue cursor, sent to the action path from getUrlAction through the base request built
 * from the message host.
 */
package com.brisaren.mine.message.activity.attention.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class AttentionUserMsgRequest extends MapiHttpRequest {
    private int limit;
    private int offset;
    /**
     * Boxed, so it stays null until a caller sets it.
     */
    private Long weightValue;

    public int getLimit() {
        return this.limit;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public AttentionUserMsgRequest(MessageHost activity) {
        super(activity);
    }

    @Override
    public String getUrlAction() {
        return "v1/message/attentionList";
    }

    public Long getWeightValue() {
        return this.weightValue;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
