/*
 * Plain data holder for the content of a password-login reply;
 * PasswordLoginPresenterImpl.saveLoginInfo copies every field but signature into UserSession.
 */
package com.brisaren.bizbase.biz.login.password.mapi;

import java.io.Serializable;

public class PasswordLoginResponse implements Serializable {

    /**
     * memberId becomes the session user id, nickName the user name, avatar the icon and mobileNo
     * the tel.
     */
    private String memberId;
    /**
     * identityType and vip are ints, so a reply that never sets them leaves 0 in UserSession.
     */
    private int identityType;
    private String avatar;
    private String nickName;
    private String signature;
    private int vip;
    private String mobileNo;

    public String getAvatar() {
        return avatar;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSignature() {
        return signature;
    }

    public int getVip() {
        return vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
