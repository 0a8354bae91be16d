/*
 * Request for the identity-certification home page that takes no parameters. It declares no fields
 * and only supplies its action path through getUrlAction.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:实名认证首页请求
 */
public class IdentityCertificationHomeInfoRequest extends MapiHttpRequest {


    public IdentityCertificationHomeInfoRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/auth/page";
    }
}
