/*
 * Request for the invite message list with offset/limit paging and a weightValue cursor;
 * InviteMsgPresenter keeps one instance and rewrites these fields before each refresh or load-more
 * call.
 */
package com.brisaren.mine.message.activity.invite.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class InviteQaMsgRequest extends MapiHttpRequest {
    private int limit;
    private int offset;
    /**
     * Boxed so that refresh can send null to start from the first page.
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

    public InviteQaMsgRequest(MessageHost activity) {
        super(activity);
    }

    @Override
    public String getUrlAction() {
        return "v1/message/inviteList";
    }

    public Long getWeightValue() {
        return this.weightValue;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
