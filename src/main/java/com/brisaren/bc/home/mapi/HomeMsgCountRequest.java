/*
 * Defines a MapiHttpRequest whose URL action is the relative path v1/message/count; the
 * MessageHost is only passed on to the base constructor.
 */
package com.brisaren.bc.home.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class HomeMsgCountRequest extends MapiHttpRequest {

    public HomeMsgCountRequest(MessageHost messageHost){
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/message/count";
    }
}
