package com.brisaren.bizbase.biz.user.detail.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * A member's profile; a null member id asks for the signed-in member's own. Same action as the
 * personal centre's own-profile request; the content is a {@link MineMemberInfoResponse}.
 */
public class MineMemberInfoRequest extends MapiHttpRequest {

    private String memberId;

    public MineMemberInfoRequest(MessageHost host) {
        super(host);
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String getUrlAction() {
        return "v1/member/detail";
    }
}
