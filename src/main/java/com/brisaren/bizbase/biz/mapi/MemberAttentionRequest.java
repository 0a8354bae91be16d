/*
 * Request carrying a member id string and a boxed Integer type, sent to a fixed attention path;
 * the MessageHost goes straight to MapiHttpRequest.
 */
package com.brisaren.bizbase.biz.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class MemberAttentionRequest extends MapiHttpRequest {

    private String  memberId;
    /**
     * Boxed, so an unset type is null, unlike MemberDisableRequest, whose int type defaults to 0.
     */
    private Integer type;

    public MemberAttentionRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public String getMemberId() {
        return memberId;
    }

    public Integer getType() {
        return type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String getUrlAction() {
        return "v1/member/attention";
    }
}
