/*
 * List request for claimed store records with int limit and offset and a Long weightValue; the
 * MessageHost goes to MapiHttpRequest, and getUrlAction returns a fixed path.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class StoreClaimedRecordRequest extends MapiHttpRequest {

    /**
     * The primitive ints default to 0, while weightValue stays null when unset.
     */
    private int limit;
    private int offset;
    private Long weightValue;

    public StoreClaimedRecordRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/claim/record/list";
    }
}
