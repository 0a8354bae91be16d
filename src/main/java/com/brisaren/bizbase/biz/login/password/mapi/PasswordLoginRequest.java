/*
 * Request for password login. The host goes to the MapiHttpRequest base, callers fill the four
 * values through the setters, and getUrlAction supplies the fixed action path.
 */
package com.brisaren.bizbase.biz.login.password.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * Account-and-password login; the content is a {@link PasswordLoginResponse}. The action is named
 * after its code-login sibling "v1/crm/verifycode/login".
 */
public class PasswordLoginRequest extends MapiHttpRequest {

    /**
     * None of these fields has a getter in this class. Each stays null until its setter is called.
     */
    private String accountName;
    private String password;
    private String deviceId;
    private String clientId;

    public PasswordLoginRequest(MessageHost host) {
        super(host);
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Every instance returns the same action string, whatever fields are set.
     */
    @Override
    public String getUrlAction() {
        return "v1/crm/password/login";
    }
}
