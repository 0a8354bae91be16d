/*
 * Paged request for the system message list. The caller sets offset and limit, and getUrlAction
 * gives the fixed path.
 */
package com.brisaren.mine.message.activity.system.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:系统消息列表请求
 */
public class SystemMsgListRequest extends MapiHttpRequest {

    /**
     * Boxed Integers stay null until set, whereas an int would default to 0.
     */
    private Integer offset;
    private Integer limit;

    public SystemMsgListRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    @Override
    public String getUrlAction() {
        return "v1/message/systemList";
    }
}
