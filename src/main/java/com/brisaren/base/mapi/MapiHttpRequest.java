/*
 * Abstract request that keeps its MessageHost so that ApiCallback can show loading and messages on
 * it; subclasses must name their endpoint action.
 */
package com.brisaren.base.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.http.core.CommonHttpRequest;

public abstract class MapiHttpRequest extends CommonHttpRequest {

    /**
     * Transient keeps the host out of Java serialization, so a deserialized request has a null
     * host.
     */
    private transient MessageHost baseContext;

    public MapiHttpRequest(MessageHost baseContext) {
        super(baseContext);
        this.baseContext = baseContext;
    }

    public MessageHost getBaseContext() {
        return baseContext;
    }

    @Override
    public abstract String getUrlAction();
}
