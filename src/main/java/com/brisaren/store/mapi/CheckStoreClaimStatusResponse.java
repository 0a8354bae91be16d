/*
 * Response holding a claim status as an int claimType and a String claimDesc. StoreDetailResponse
 * carries the same pair of fields.
 */
package com.brisaren.store.mapi;

import java.io.Serializable;

public class CheckStoreClaimStatusResponse implements Serializable {

    private String claimDesc;

    private int claimType;

    public String getClaimDesc() {
        return claimDesc;
    }

    public int getClaimType() {
        return claimType;
    }

    public void setClaimDesc(String claimDesc) {
        this.claimDesc = claimDesc;
    }

    public void setClaimType(int claimType) {
        this.claimType = claimType;
    }
}
