/*
 * Serializable holder for a StoreInfo list and a Long weightValue, read and written only through
 * plain accessors.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.bizbase.biz.store.model.StoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonStoreListResponse implements Serializable {

    /**
     * Starts empty, so getMallList never returns null unless setMallList is passed null.
     */
    private List<StoreInfo>  mallList = new ArrayList<>();
    private Long weightValue;

    public List<StoreInfo> getMallList() {
        return mallList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setMallList(List<StoreInfo> mallList) {
        this.mallList = mallList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }
}
