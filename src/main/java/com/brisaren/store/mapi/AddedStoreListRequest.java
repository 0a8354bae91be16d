/*
 * Request for the added-store list at path v1/mall/apply/list, carrying a page size and an offset.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class AddedStoreListRequest extends MapiHttpRequest {

    private int limit;

    /**
     * Boxed, so it stays null until set, while limit is a primitive that defaults to 0.
     */
    private Integer offset;

    public AddedStoreListRequest(MessageHost host) {
        super(host);
    }

    public int getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    @Override
    public String getUrlAction() {
        return "v1/mall/apply/list";
    }
}
