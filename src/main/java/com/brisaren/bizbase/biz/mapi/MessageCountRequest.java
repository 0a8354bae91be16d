/*
 * Request with no parameters of its own that passes the MessageHost to MapiHttpRequest and always
 * targets the message count path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class MessageCountRequest extends MapiHttpRequest {

    public MessageCountRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/message/count";
    }
}
