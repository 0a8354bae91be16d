/*
 * Request to v1/mall/recruit/list for one mall's postings. It is paged by limit and offset and has
 * a Long weightValue that RecruitListResponse also carries.
 */
package com.brisaren.store.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class RecruitListRequest extends MapiHttpRequest {

    private int limit;

    private String mallId;

    /**
     * Primitive int, so an unset offset reads 0, unlike the nullable Integer offset of
     * AddedStoreListRequest and CommentListRequest.
     */
    private int offset;

    /**
     * Null until set; same name and type as RecruitListResponse.weightValue.
     */
    private Long weightValue;

    public RecruitListRequest(MessageHost host) {
        super(host);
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

    @Override
    public String getUrlAction() {
        return "v1/mall/recruit/list";
    }
}
