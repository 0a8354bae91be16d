/*
 * Serializable result of the third-party login call, carrying the member's profile, identity type,
 * VIP value and a login status. loginStatus is compared against NOT_BINDING (0) and
 * BINDING_SUCCESS (1). memberId here is a long, while the attention types hold member ids as
 * strings.
 */
package com.brisaren.bizbase.biz.login.bindphone.mapi;

import java.io.Serializable;

public class ThreeLoginResponse implements Serializable {

    //未绑定
    public static final long NOT_BINDING=0L;
    //绑定成功
    public static final long BINDING_SUCCESS=1L;

    private String avatar;
    private int identityType;
    /**
     * A long so it can be compared directly with the two status constants above; any other value
     * matches neither.
     */
    private long loginStatus;
    private long memberId;
    private String mobileNo;
    private String nickName;
    /**
     * An int whose meaning is not set by anything in this class.
     */
    private int vip;

    public String getAvatar() {
        return avatar;
    }

    public int getIdentityType() {
        return identityType;
    }

    public long getLoginStatus() {
        return loginStatus;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNickName() {
        return nickName;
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

    public void setLoginStatus(long loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
