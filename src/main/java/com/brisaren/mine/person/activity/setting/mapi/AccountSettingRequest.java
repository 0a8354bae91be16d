/*
 * Request that sets the account name and password, backed by a verification code. All three values
 * arrive through setters and have no getters here.
 */
package com.brisaren.mine.person.activity.setting.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * description:账号/密码设置请求
 */
public class AccountSettingRequest extends MapiHttpRequest {

    private String accountName;
    private String password;
    /**
     * Verification code sent with the change. It stays null if never set.
     */
    private String verifyCode;

    public AccountSettingRequest(MessageHost messageHost) {
        super(messageHost);
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/account/setting";
    }
}
