/*
 * Paged request for the following or fans list. type picks the list, and offset, limit and
 * weightValue position the page.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:关注/粉丝列表请求 (type 1 following, 2 fans)
 */
public class MemberAttentionListRequest extends MapiHttpRequest {

    private Integer offset;
    private Integer limit;
    /**
     * Boxed like the other fields, so any of them can stay null when the caller does not set it.
     */
    private Long weightValue;
    private Integer type;

    public MemberAttentionListRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setWeightValue(Long weightValue) {
        this.weightValue = weightValue;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String getUrlAction() {
        return "v1/member/attentionList";
    }
}
