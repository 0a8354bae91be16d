/*
 * Field-free MapiHttpRequest that forwards its MessageHost to the base class and returns a fixed
 * logout path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class LoginOutRequest extends MapiHttpRequest {

    public LoginOutRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/logout";
    }
}
