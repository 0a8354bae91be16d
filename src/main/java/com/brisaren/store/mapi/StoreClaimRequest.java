/*
 * Request to v1/mall/claim pairing a mallId with a list of ImageInfo images; both are null until
 * their setters are called.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;
import com.brisaren.bizbase.model.ImageInfo;

import java.util.List;

public class StoreClaimRequest extends MapiHttpRequest {

    /**
     * This list has no empty default, so getClaimImageList returns null when unset, unlike the
     * list fields of the response types shown.
     */
    private List<ImageInfo> claimImageList;

    private String mallId;

    public StoreClaimRequest(MessageHost host) {
        super(host);
    }

    public List<ImageInfo> getClaimImageList() {
        return claimImageList;
    }

    public String getMallId() {
        return mallId;
    }

    public void setClaimImageList(List<ImageInfo> claimImageList) {
        this.claimImageList = claimImageList;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/claim";
    }
}
