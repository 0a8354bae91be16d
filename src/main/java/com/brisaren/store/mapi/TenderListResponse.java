/*
 * Holds one page of bid list results as BidInfo entries together with a Long weight value,
 * serializable.
 */
package com.brisaren.store.mapi;

import com.brisaren.store.model.BidInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TenderListResponse implements Serializable {

    /**
     * Starts empty so reading before setBidList yields no entries instead of null.
     */
    private List<BidInfo> bidList = new ArrayList<>();
    private Long weightValue;

    public List<BidInfo> getBidList() {
        return bidList;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setBidList(List<BidInfo> bidList) {
        this.bidList = bidList;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

}
