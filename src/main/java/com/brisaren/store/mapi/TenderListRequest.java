/*
 * Carries the parameters for the "v1/mall/bid/list" action: mall id, page size, start position and
 * a weight value, set and read through plain accessors.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class TenderListRequest extends MapiHttpRequest {

    private int limit;
    private String mallId;
    /**
     * Unlike the store list and picture requests, offset here is a primitive int, so it can't be
     * null and reads 0 until set.
     */
    private int offset;
    private Long weightValue;

    public TenderListRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public int getLimit() {
        return limit;
    }

    public String getMallId() {
        return mallId;
    }

    public int getOffset() {
        return offset;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/bid/list";
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

}
