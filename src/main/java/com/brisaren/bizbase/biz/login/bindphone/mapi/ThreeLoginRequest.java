/*
 * Request for the third-party account login/bind action "v1/crm/login/threeAccount", built on
 * MapiHttpRequest with a message host. It holds plain bean fields for the phone, the verification
 * code, profile data and the linked account. relateType takes WECHAT_TYPE "1" or QQ_TYPE "2",
 * matching the comment on its getter.
 */
package com.brisaren.bizbase.biz.login.bindphone.mapi;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.MapiHttpRequest;

public class ThreeLoginRequest extends MapiHttpRequest {

    private String avatar;
    private String clientId;
    private String countryCode;
    private String mobileNo;
    private String nickName;
    private String relateId;
    /**
     * Kept as a string, so callers should pass QQ_TYPE or WECHAT_TYPE rather than a number.
     */
    private String relateType;
    private String verifyCode;
    //QQ
    public static final String QQ_TYPE = "2";
    //微信
    public static final String WECHAT_TYPE = "1";

    /**
     * The host is handed to MapiHttpRequest unchanged.
     */
    public ThreeLoginRequest(MessageHost host) {
        super(host);
    }

    /**
     * The action path is fixed and does not depend on any field.
     */
    @Override
    public String getUrlAction() {
        return "v1/crm/login/threeAccount";
    }

    //头像
    public String getAvatar() {
        return avatar;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    //手机号
    public String getMobileNo() {
        return mobileNo;
    }

    //昵称
    public String getNickName() {
        return nickName;
    }

    public String getRelateId() {
        return relateId;
    }

    //关联类型 1 微信 2 qq
    public String getRelateType() {
        return relateType;
    }

    //验证码
    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
