/*
 * Request to v1/mall/attention carrying a mallId and an int type. ATTENTION (1) and
 * CANCEL_ATTENTION (2) are the type values defined here.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class StoreAttentionRequest extends MapiHttpRequest {

    public static final int ATTENTION = 1;

    public static final int CANCEL_ATTENTION = 2;

    private String mallId;

    /**
     * Defaults to 0, which matches neither constant, so an unset type is neither ATTENTION nor
     * CANCEL_ATTENTION.
     */
    private int type;

    public StoreAttentionRequest(MessageHost host) {
        super(host);
    }

    public String getMallId() {
        return mallId;
    }

    public int getType() {
        return type;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/attention";
    }
}
