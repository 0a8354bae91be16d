/*
 * Parameters for the @-mentions list call to the v1/message/atList action: an offset and limit for
 * paging, plus a weightValue cursor. AtUserMsgPresenter clears the cursor on refresh and fills it
 * from the previous reply when loading more.
 */
package com.brisaren.mine.message.activity.at.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * @我的消息
 */
public class AtUserMsgRequest extends MapiHttpRequest {

    private int offset;
    private int limit;
    /**
     * Boxed so it can be null, which is what refresh sends for the first page.
     */
    private Long weightValue;

    @Override
    public String getUrlAction() {
        return "v1/message/atList";
    }

    public int getLimit() {
        return this.limit;
    }

    public int getOffset() {
        return this.offset;
    }

    public Long getWeightValue() {
        return this.weightValue;
    }

    public void setLimit(int i) {
        this.limit = i;
    }

    public void setOffset(int i) {
        this.offset = i;
    }

    public void setWeightValue(Long l) {
        this.weightValue = l;
    }

    public AtUserMsgRequest(MessageHost activity) {
        super(activity);

    }
}
