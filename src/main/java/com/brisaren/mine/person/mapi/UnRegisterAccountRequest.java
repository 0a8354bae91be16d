/*
 * Account-closure request that takes no parameters. It declares no fields and only supplies its
 * action path through getUrlAction.
 */
package com.brisaren.mine.person.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:账户注销请求
 */
public class UnRegisterAccountRequest extends MapiHttpRequest{


    public UnRegisterAccountRequest(MessageHost messageHost) {
        super(messageHost);
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/close/account";
    }
}
