/*
 * Defines an HTTP request, bound to a message host, whose only customization is the relative
 * endpoint path it reports for startup advertisements.
 */
package com.brisaren.bizbase.appinit.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class SplashImageRequest extends MapiHttpRequest {

    public SplashImageRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/base/startup/advertisement";
    }
}
