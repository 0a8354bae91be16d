package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class MemberMyselfDetailResquest extends MapiHttpRequest {
    /** The member to show; null asks for the signed-in member's own profile. */
    private String memberId;

    public MemberMyselfDetailResquest(MessageHost host) {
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
