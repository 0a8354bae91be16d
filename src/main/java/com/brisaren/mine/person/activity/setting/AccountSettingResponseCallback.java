/*
 * Receives the reply to the account-name request. On business success it records in UserSession
 * that a name is set, stores the name that was sent, and closes SettingAccountActivity. onFinish
 * is empty, so this class adds nothing for other outcomes.
 */
package com.brisaren.mine.person.activity.setting;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.user.UserSession;

import java.io.Serializable;

class AccountSettingResponseCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final SettingAccountActivity activity;
    final String accountName;

    AccountSettingResponseCallback(SettingAccountActivity activity, String accountName) {
        this.activity =activity;
        this.accountName = accountName;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> response) {
        UserSession.setAccountSetting(true);
        UserSession.setAccountName(accountName);
        activity.finish();

    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
