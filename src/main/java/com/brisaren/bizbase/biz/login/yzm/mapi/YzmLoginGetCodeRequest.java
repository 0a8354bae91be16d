/*
 * Holds the parameters for asking the server to send an SMS verification code to the
 * v1/crm/sendSms action. LoginPresenter.sendCode sets the phone number, country code "86" and
 * verify type 1, then hands the request to RequestExecutor.
 */
package com.brisaren.bizbase.biz.login.yzm.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class YzmLoginGetCodeRequest extends MapiHttpRequest {

    /**
     * 固定值：86
     */
    private String countryCode = "86";
    private String mobileNo;
    /**
     * Stays at the int default 0 unless set; sendCode sets it to 1.
     */
    private int verifyType;

    public YzmLoginGetCodeRequest(MessageHost host) {
        super(host);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/sendSms";
    }

}
