/*
 * Request for the message home page; it supplies only its action path and hands the MessageHost
 * straight to MapiHttpRequest.
 */
package com.brisaren.mine.message.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class MessageHomeRequest extends MapiHttpRequest{
    public MessageHomeRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/message/main/page";
    }
}
