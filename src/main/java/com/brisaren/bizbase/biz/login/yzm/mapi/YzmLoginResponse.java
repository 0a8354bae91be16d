/*
 * Login result body that LoginPresenter.saveLoginInfo copies into UserSession: memberId becomes
 * the user id, nickName the user name, avatar the icon, mobileNo the tel, and identityType and vip
 * go across unchanged. signature is the only field that saveLoginInfo does not copy.
 */
package com.brisaren.bizbase.biz.login.yzm.mapi;

import java.io.Serializable;

public class YzmLoginResponse implements Serializable {
    private String avatar;
    private int identityType;
    private String memberId;
    private String mobileNo;
    private String nickName;
    private String signature;
    /**
     * Passed unchanged to UserSession.setVip and stays 0 unless set.
     */
    private int vip ;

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
