/*
 * Describes the request for the business configuration, giving v1/base/data as its action path.
 */
package com.brisaren.bizbase.config.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class UserConfigRequest extends MapiHttpRequest {

    public UserConfigRequest(MessageHost host) {
        super(host);
    }

    @Override
    public String getUrlAction() {
        return "v1/base/data";
    }

}
