/*
 * Requests the v1/mall/bid/detail action for the bid whose id is set through setBidId. bidId is
 * the request's only field.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * Detail of one tender (bid) of a store.
 */
public class TenderDetailRequest extends MapiHttpRequest {

    private String bidId;

    public TenderDetailRequest(MessageHost host) {
        super(host);
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/bid/detail";
    }
}
