/*
 * Holds the result of the store list call: a list of StoreInfo entries and a Long weight value,
 * serializable as a whole.
 */
package com.brisaren.store.mapi;

import com.brisaren.bizbase.biz.store.model.StoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreListResponse implements Serializable{
    /**
     * Starts as an empty list, so reading before setMallList gives no entries rather than null.
     */
    private List<StoreInfo> mallList = new ArrayList<>();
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
