/*
 * Request for the current message settings; it supplies only its action path and hands the
 * MessageHost to MapiHttpRequest.
 */
package com.brisaren.mine.message.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class MsgSettingQueryRequest extends MapiHttpRequest {
    public MsgSettingQueryRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/message/config/query";
    }
}
