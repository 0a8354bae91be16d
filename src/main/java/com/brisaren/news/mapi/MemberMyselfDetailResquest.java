package com.brisaren.news.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class MemberMyselfDetailResquest extends MapiHttpRequest {

    public MemberMyselfDetailResquest(MessageHost host) {
        // Endpoint path only; this request sends no fields of its own.
        super(host);
    }

    @Override
    public String getUrlAction() {
        return "v1/member/detail";
    }

}
