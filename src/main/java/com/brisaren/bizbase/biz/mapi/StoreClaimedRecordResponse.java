/*
 * Serializable result holding a list of ClaimedStoreInfo entries and a Long weightValue, built
 * like CommonStoreListResponse but with a different element type.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.bizbase.biz.store.model.ClaimedStoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreClaimedRecordResponse implements Serializable {

    /**
     * Starts empty, so the getter returns null only after setMallList(null).
     */
    private List<ClaimedStoreInfo>  mallList = new ArrayList<>();
    private Long weightValue;

    public List<ClaimedStoreInfo> getMallList() {
        return mallList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setMallList(List<ClaimedStoreInfo> mallList) {
        this.mallList = mallList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
