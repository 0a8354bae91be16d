/*
 * Presenter for the bind-phone screen. sendCode asks the server for a verification code, and
 * bindThreeLogin submits the phone, the code and the pending third-party profile together. Each
 * request is built with the attached view and handed to RequestExecutor with a callback holding
 * this presenter, so replies reach the screen through getView().
 */
package com.brisaren.bizbase.login.bind.impl;

import android.content.Context;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.utils.PushTokenStore;
import com.brisaren.bizbase.biz.login.bindphone.activity.YzmBindActivity;
import com.brisaren.bizbase.biz.login.bindphone.mapi.ThreeLoginRequest;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.login.yzm.contract.PresenterContract;
import com.brisaren.bizbase.biz.login.yzm.mapi.YzmLoginGetCodeRequest;

public class YzmBindPresenter extends BasePresenter<YzmBindActivity> implements PresenterContract {
    public YzmBindPresenter(Context context) {
        super(context);
    }

    public void bindThreeLogin(String phone, String code) {
        ThreeLoginRequest request = new ThreeLoginRequest(getView());
        // Reads the static third-party model filled in on the login screen. It must be set before
        // this call, otherwise this line throws NullPointerException.
        request.setRelateId(YzmLoginActivity.threeModel.getUserId());
        request.setRelateType(YzmLoginActivity.threeModel.getCurrentType());
        request.setCountryCode("86");
        request.setMobileNo(phone);
        request.setAvatar(YzmLoginActivity.threeModel.getUserIcon());
        request.setNickName(YzmLoginActivity.threeModel.getUserName());
        request.setVerifyCode(code);
        request.setClientId(PushTokenStore.getClientId());
        RequestExecutor.execute(request,new ThreeLoginCallback(this));
    }

    public void sendCode(String phone) {//获取验证码
        YzmLoginGetCodeRequest request = new YzmLoginGetCodeRequest(getView());
        request.setMobileNo(phone);
        request.setVerifyType(1);
        RequestExecutor.execute(request, new YzmSendCodeCallback(this));
    }
}
