/*
 * Presenter for the password-setting screen that turns two user actions into requests.
 * submitPassword sends the password and captcha as an account-setting request answered by
 * SettingPasswordCallback. sendVerifyCode requests a code for a mobile number, answered by
 * GetCodeCallback. Both requests are built with getView() as their host, and both callbacks act on
 * this presenter's view.
 */
package com.brisaren.mine.person.activity.setting.presenter;

import android.content.Context;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.login.yzm.mapi.YzmLoginGetCodeRequest;
import com.brisaren.mine.person.activity.setting.SettingPasswordActivity;
import com.brisaren.mine.person.activity.setting.mapi.AccountSettingRequest;
import com.brisaren.mine.person.activity.setting.view.PasswordSettingView;

public class SettingPasswordPresenter extends BasePresenter<SettingPasswordActivity> implements PasswordSettingView {
    public SettingPasswordPresenter(Context context) {
        super(context);
    }

    public void submitPassword(String password,String captcha){
        AccountSettingRequest request = new AccountSettingRequest(getView());
        request.setPassword(password);
        request.setVerifyCode(captcha);
        RequestExecutor.execute(request, new SettingPasswordCallback(this));
    }


    public void sendVerifyCode(String mobile){
        //获取验证码
        YzmLoginGetCodeRequest codeRequest = new YzmLoginGetCodeRequest(getView());
        // The country code is fixed to "86" here, whatever mobile number is passed.
        codeRequest.setCountryCode("86");
        codeRequest.setMobileNo(mobile);
        codeRequest.setVerifyType(2);
        RequestExecutor.execute(codeRequest, new GetCodeCallback(this));
    }
}
