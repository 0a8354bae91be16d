/*
 * Carries the parameters for the "v1/mall/image/list" action: which mall, how many images, where
 * to start and a weight value, all read and written through plain accessors.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class StorePictureListRequest extends MapiHttpRequest {

    /**
     * Defaults to 0 when never set, while the boxed offset and weightValue stay null.
     */
    private int limit;
    private String mallId;
    private Integer offset;
    private Long weightValue;

    public StorePictureListRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public int getLimit() {
        return limit;
    }

    public String getMallId() {
        return mallId;
    }

    public Integer getOffset() {
        return offset;
    }

    public Long getWeightValue() {
        return weightValue;
    }

    /**
     * Overrides MapiHttpRequest to name the action path this request reports.
     */
    @Override
    public String getUrlAction() {
        return "v1/mall/image/list";
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

}
