/*
 * Request for member-center details that takes no parameters. It declares no fields and only
 * supplies its action path through getUrlAction.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:会员中心详情请求
 */
public class MemberCenterDetailRequest extends MapiHttpRequest {

    public MemberCenterDetailRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/memberCentre";
    }
}
