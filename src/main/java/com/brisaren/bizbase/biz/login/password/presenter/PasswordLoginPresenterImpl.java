/*
 * Presenter for password login: login packs the credentials with device and push identifiers into
 * a PasswordLoginRequest and runs it with a PasswordLoginCallback, which calls saveLoginInfo on
 * success.
 */
package com.brisaren.bizbase.biz.login.password.presenter;

import android.content.Context;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.utils.AppRunningUtils;
import com.brisaren.base.utils.PushTokenStore;
import com.brisaren.bizbase.biz.login.password.PasswordLoginActivity;
import com.brisaren.bizbase.biz.login.password.contract.PasswordLoginPresenter;
import com.brisaren.bizbase.biz.login.password.mapi.PasswordLoginRequest;
import com.brisaren.bizbase.biz.login.password.mapi.PasswordLoginResponse;
import com.brisaren.bizbase.user.UserSession;

public class PasswordLoginPresenterImpl extends BasePresenter<PasswordLoginActivity> implements PasswordLoginPresenter {

    public PasswordLoginPresenterImpl(Context context) {
        super(context);
    }

    /**
     * 登陆方法
     */
    public void login(String mobile, String password) {
        // The mobile parameter receives the account name from PasswordLoginActivity; the view is
        // handed to the request's constructor.
        PasswordLoginRequest passwordLoginRequest = new PasswordLoginRequest(getView());
        passwordLoginRequest.setAccountName(mobile);
        passwordLoginRequest.setPassword(password);
        passwordLoginRequest.setDeviceId(AppRunningUtils.getDeviceId());
        // The push client id is read when the request is built, so whatever PushTokenStore holds
        // at that moment is sent.
        passwordLoginRequest.setClientId(PushTokenStore.getClientId());
        RequestExecutor.execute(passwordLoginRequest,new PasswordLoginCallback(this));
    }

    void saveLoginInfo(PasswordLoginResponse response){
        // Marks the session logged in, then copies each reply field except signature into
        // UserSession; package-private so PasswordLoginCallback can call it.
        UserSession.setLoggedIn(true);
        UserSession.setUserId(response.getMemberId());
        UserSession.setUserName(response.getNickName());
        UserSession.setIcon(response.getAvatar());
        UserSession.setTel(response.getMobileNo());
        UserSession.setIdentity(response.getIdentityType());
        UserSession.setVip(response.getVip());

    }
}
