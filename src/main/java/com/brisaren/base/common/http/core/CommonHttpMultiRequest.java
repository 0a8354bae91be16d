package com.brisaren.base.common.http.core;

import com.brisaren.base.common.commonlib.activity.MessageHost;

/**
 * Base of multipart requests (sent like any other request).
 */
public abstract class CommonHttpMultiRequest extends CommonHttpRequest {

    public CommonHttpMultiRequest(MessageHost host) {
        super(host);
    }
}
