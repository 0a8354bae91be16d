/*
 * Request with an info id and a boolean optType, sent to a fixed collection path after the
 * MessageHost is passed to MapiHttpRequest.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class NewsCollectRequest extends MapiHttpRequest {

    private String infoId;

    /**
     * Defaults to false when setOptType is never called; its getter is getOptType, not isOptType.
     */
    private boolean optType;

    public NewsCollectRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public String getInfoId() {
        return infoId;
    }

    public boolean getOptType() {
        return optType;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setOptType(boolean optType) {
        this.optType = optType;
    }

    @Override
    public String getUrlAction() {
        return "v1/info/collection";
    }
}
