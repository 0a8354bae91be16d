/*
 * Holds the parameters for logging in with a phone number and SMS code, sent to the
 * v1/crm/verifycode/login action. LoginPresenter.loginByCode sets the country code, phone, device
 * id, verify code and push client id, then passes the request to RequestExecutor.
 */
package com.brisaren.bizbase.biz.login.yzm.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

/**
 * <p>
 * 通过手机号和验证码登录请求参数
 */
public class YzmLoginRequest extends MapiHttpRequest {

    /**
     * Push client id, which loginByCode takes from PushTokenStore.
     */
    private String clientId;

    /**
     * 固定值：86
     */
    private String countryCode = "86";
    /**
     *  手机设备号
     */
    private String deviceId;
    /**
     * loginByCode does not set this, so it stays at the int default 0 unless another caller sets
     * it.
     */
    private int identityType;
    private String mobileNo;
    private String verifyCode;

    /**
     * LoginPresenter passes its current view, the YzmLoginActivity, as the MessageHost.
     */
    public YzmLoginRequest(MessageHost host) {
        super(host);
    }

    public String getClientId() {
        return clientId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/verifycode/login";
    }

}
