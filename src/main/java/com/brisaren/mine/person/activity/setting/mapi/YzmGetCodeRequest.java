/*
 * Holds a mobile number and country code for the v1/crm/sendSms action. It is built with a
 * MessageHost that is handed to the base request.
 */
package com.brisaren.mine.person.activity.setting.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class YzmGetCodeRequest extends MapiHttpRequest {
    /**
     * Defaults to "86" until setCountryCode replaces it; mobileNo stays null until setMobileNo is
     * called.
     */
    private String countryCode = "86";
    private String mobileNo;

    public YzmGetCodeRequest(MessageHost shell) {
        super(shell);

    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public String getUrlAction() {
        return "v1/crm/sendSms";
    }
}
