package com.brisaren.bizbase.biz.login.yzm.model;

/**
 * The third-party (WeChat "1" / QQ "2") profile that the platform returned after authorization,
 * sent on with the third-party login and the phone binding.
 */
public class ThreeModel {

    private String userId;
    private String userName;
    private String userIcon;
    private String currentType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getCurrentType() {
        return currentType;
    }

    public void setCurrentType(String currentType) {
        this.currentType = currentType;
    }
}
