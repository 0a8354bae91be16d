/*
 * Keeps the signed-in user's profile in SpUtils preferences, one key per field, behind static
 * getters and setters. saveUserInfo and saveMemberInfo write a whole profile and set the logged-in
 * flag from whether the id is empty, and clearUserInfo resets most fields. Logout sends a request
 * whose callback clears the data and opens the home page, while restartApp clears the data,
 * switches the environment and restarts from the splash screen.
 */
package com.brisaren.bizbase.user;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.base.evnconfig.EnvConfig;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.LoginOutRequest;
import com.brisaren.bizbase.biz.user.detail.mapi.MineMemberInfoResponse;
import com.brisaren.bizbase.helper.ActivityStack;
import com.brisaren.bizbase.helper.ClickThrottle;

public class UserSession {
    /**
     * The login flag is true only for a non-empty userId, and the other fields are written as
     * given, even when they are empty.
     */
    public static void saveUserInfo(String userId, String userName, String icon, String tel, int identity, int vip) {
        if(!TextUtils.isEmpty(userId)){
            setLoggedIn(true);
        }else {
            setLoggedIn(false);
        }
        setUserId(userId);
        setUserName(userName);
        setIcon(icon);
        setTel(tel);
        setIdentity(identity);
        setVip(vip);
    }

    public static void setLoggedIn(boolean isLoggedIn){
        SpUtils.putBoolean("USER_INFO_IS_LOGIN", isLoggedIn);
    }

    public static String getTel(){
        return SpUtils.getString("USER_USER_TEL", null);
    }

    public static void setEmail(String email){
        SpUtils.putString("KEY_USER_EMAIL", email);
    }

    /**
     * The member id is the user id under the server's name.
     */
    public static String getMemberId(){
        return getUserId();
    }

    public static String getUserId(){
        // Defaults to the empty string rather than null, so isCurrentUser can call methods on the
        // result.
        return SpUtils.getString("USER_INFO_USER_ID", "");
    }

    public static void setIcon(String icon) {
        SpUtils.putString("USER_USER_ICON", icon);
    }

    public static void setUserId(String userId){
        SpUtils.putString("USER_INFO_USER_ID", userId);
    }

    public static String getUserName(){
        return SpUtils.getString("USER_USER_NAME", null);
    }

    public static int getVip(){
        return SpUtils.getInt("KEY_USER_VIP", 0);
    }
    public static String getUuid(){
        return SpUtils.getString("USER_UUID", "");
    }

    public static boolean isLoggedIn(){
        return SpUtils.getBoolean("USER_INFO_IS_LOGIN", false);
    }

    /**
     * Resets tel, id, login flag, account flag, icon, account name, email and VIP; the user name,
     * identity and uuid keep their stored values.
     */
    private static void clearUserInfo(){
        setTel("");
        setUserId("");
        setLoggedIn(false);
        setAccountSetting(false);
        setIcon("");
        setAccountName("");
        setEmail("");
        setVip(0);
    }

    public static boolean isAccountSetting(){
        return SpUtils.getBoolean("KEY_USER_SETTING_ACCOUNT", false);
    }
    public static void setAccountName(String accountName){
        SpUtils.putString("KEY_USER_ACCOUNT_NAME", accountName);
    }



    public static String getIcon(){
        return SpUtils.getString("USER_USER_ICON", null);
    }

    public static void setTel(String tel){
        SpUtils.putString("USER_USER_TEL", tel);
    }

    public static int getIdentity() {
        return SpUtils.getInt("USER_USER_IDENTITY", 0);
    }

    public static boolean isVip(){
        // Only a stored value of exactly 1 counts as VIP, so any other value, including the
        // default 0, does not.
        return SpUtils.getInt("KEY_USER_VIP", 0) == 1;
    }

    public static void setUserName(String userName){
        SpUtils.putString("USER_USER_NAME", userName);
    }

    public static void setVip(int vip){
        SpUtils.putInt("KEY_USER_VIP", vip);
    }




    public static boolean isCurrentUser(String userId) {
        // Compares ids ignoring case and only while logged in; a null userId gives false.
        return UserSession.isLoggedIn() && UserSession.getUserId().equalsIgnoreCase(userId);
    }


    /**
     * A null response leaves the stored profile unchanged. Otherwise every field is overwritten,
     * and the login flag comes from whether the member id is empty.
     */
    public static void saveMemberInfo(MineMemberInfoResponse response) {
        if (response == null) {
            return;
        }
        if(!TextUtils.isEmpty(response.getMemberId())){
            setLoggedIn(true);
        }else {
            setLoggedIn(false);
        }

        setTel(response.getMobile());
        setEmail(response.getEmail());
        setUserId(response.getMemberId());
        setUserName(response.getNickName());
        setIcon(response.getAvatar());
        setAccountSetting(response.getAccount());
        setAccountName(response.getLoginName());
        setIdentity(response.getIdentityType());
        setVip(response.getVip());
    }
    public static void setAccountSetting(boolean accountSetting){
        SpUtils.putBoolean("KEY_USER_SETTING_ACCOUNT", accountSetting);
    }
    public static String getAccountName(){
        return SpUtils.getString("KEY_USER_ACCOUNT_NAME", null);
    }



    public static void setIdentity(int identity) {
        SpUtils.putInt("USER_USER_IDENTITY", identity);
    }


    /**
     * Does nothing when ClickThrottle.isFastClick(2000) returns true. Otherwise it clears the
     * session before opening the home route with the given tab.
     */
    public static void navigateHome(String homeTab) {
        if (!ClickThrottle.isFastClick(2000)) {
            clearUserInfo();

            ARouter.getInstance().build("/main/homePage").withString("home_tab", homeTab).navigation();
        }
    }



    /**
     * Same as navigateHome; the host is not needed.
     */
    public static void navigateTo(MessageHost host, String homeTab) {
        navigateHome(homeTab);
    }

    public static void logout(MessageHost host) {
        // Passes an empty tab string for the home page.
        requestLogout(host, "");
    }

    /**
     * Returns nothing; LogoutCallback clears the session and navigates home whether the request
     * succeeds or fails.
     */
    public static void requestLogout(MessageHost host, String homeTab) {

        LoginOutRequest request = new LoginOutRequest(host);
        LogoutCallback callback = new LogoutCallback(homeTab);
        RequestExecutor.execute(request, callback);
    }

    /**
     * Uses the same throttle as navigateHome. The session is cleared and the environment switched
     * before the activities are finished, then the splash route is opened in a new task and the
     * process exits with status 0.
     */
    public static void restartApp(EnvConfig.EnvSetting setting) {
        if (!ClickThrottle.isFastClick(2000)) {
            clearUserInfo();

            EnvConfig.setEnvironment(setting);

            ActivityStack.getInstance().finishAll();
            ARouter.getInstance().build("/main/splash").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            Runtime.getRuntime().exit(0);
        }

    }
}
