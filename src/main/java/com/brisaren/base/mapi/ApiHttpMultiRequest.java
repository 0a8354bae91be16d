/*
 * Abstract multi-request base that only passes its MessageHost to CommonHttpMultiRequest;
 * subclasses supply everything else.
 */
package com.brisaren.base.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.http.core.CommonHttpMultiRequest;

public abstract class ApiHttpMultiRequest extends CommonHttpMultiRequest {

    public ApiHttpMultiRequest(MessageHost baseContext) {
        super(baseContext);
    }

}
