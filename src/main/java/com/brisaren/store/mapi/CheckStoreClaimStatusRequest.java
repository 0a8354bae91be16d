/*
 * Sends a store id to the v1/mall/claim/check action. mallId is the only field and stays null
 * until setMallId is called.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * Asks whether the current user may claim the store.
 */
public class CheckStoreClaimStatusRequest extends MapiHttpRequest {

    private String mallId;

    public CheckStoreClaimStatusRequest(MessageHost host) {
        super(host);
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/claim/check";
    }
}
