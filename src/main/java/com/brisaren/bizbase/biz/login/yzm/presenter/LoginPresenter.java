/*
 * Runs the login screen's network calls for YzmLoginActivity: requesting an SMS code, logging in
 * with a phone number and code, and logging in with a third-party profile. Each method builds a
 * request with the current view as its host, runs it through RequestExecutor, and on success
 * reports back through the view's onCodeRequested or onLoginSuccess. Phone login copies the
 * response into UserSession. Third-party login either saves the user or opens the phone-binding
 * screen, depending on loginStatus. Every onFailure handler is empty, so the presenter itself
 * sends the view nothing when a request fails.
 */
package com.brisaren.bizbase.biz.login.yzm.presenter;

import android.content.Context;

import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.utils.AppRunningUtils;
import com.brisaren.base.utils.PushTokenStore;
import com.brisaren.bizbase.biz.login.bindphone.activity.YzmBindActivity;
import com.brisaren.bizbase.biz.login.bindphone.mapi.ThreeLoginRequest;
import com.brisaren.bizbase.biz.login.bindphone.mapi.ThreeLoginResponse;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.biz.login.yzm.contract.ViewContract;
import com.brisaren.bizbase.biz.login.yzm.mapi.YzmLoginGetCodeRequest;
import com.brisaren.bizbase.biz.login.yzm.mapi.YzmLoginRequest;
import com.brisaren.bizbase.biz.login.yzm.mapi.YzmLoginResponse;
import com.brisaren.bizbase.user.UserSession;

/**
 *
 * 登录Presenter
 *
 */
public class LoginPresenter extends BasePresenter<YzmLoginActivity> implements ViewContract {


    public LoginPresenter(Context context) {
        super(context);
    }


    /**
     * Sends the third-party profile held in YzmLoginActivity.threeModel to the server. relateType is the
     * relate type, "1" or "2" from the share listeners. Failures are ignored, and the view gets no
     * callback.
     */
    public void loginWithThird(final String relateType) {

        ThreeLoginRequest request = new ThreeLoginRequest(getView());
        // threeModel is a static on the activity and is read here without a null check, so it must
        // be set before this method is called.
        request.setRelateId(YzmLoginActivity.threeModel.getUserId());
        request.setRelateType(relateType);
        request.setAvatar(YzmLoginActivity.threeModel.getUserIcon());
        request.setNickName(YzmLoginActivity.threeModel.getUserName());
        request.setClientId(PushTokenStore.getClientId());

        RequestExecutor.execute(request, new ApiCallback<ApiHttpResponse<ThreeLoginResponse>>() {
            @Override
            public void onSuccess(ApiHttpResponse<ThreeLoginResponse> response) {
                // Both the content and a live view are required, so a success that arrives after
                // the view is gone is dropped, including the UserSession save.
                if (response != null && response.getContent() != null && getView() != null) {

                    // Status 0 opens the phone-binding screen, and status 1 saves the profile,
                    // with memberId turned into a String, and reports login success; any other
                    // value does nothing.
                    if(response.getContent().getLoginStatus() == 0){
                        //去手机绑定页面
                        YzmBindActivity.launch((ActivityHost) getView());
                    }else if(response.getContent().getLoginStatus() == 1){
                        //添加用户信息
                        UserSession.saveUserInfo(""+response.getContent().getMemberId(),response.getContent().getNickName(),
                                response.getContent().getAvatar(),response.getContent().getMobileNo(),
                                response.getContent().getIdentityType(),response.getContent().getVip());
                        //登录态
                        getView().onLoginSuccess();
                    }
                }
            }

            @Override
            public void onFailure(boolean isException, Object data) {

            }

        });
    }


    /**
     * Logs in with a phone number and SMS code, also sending the device id and push client id; on
     * success it saves the session, then notifies the view.
     */
    public void loginByCode(String phone, String code) {

        YzmLoginRequest request = new YzmLoginRequest(getView());
        // Always "86", the same as the field's default.
        request.setCountryCode("86");
        request.setMobileNo(phone);
        request.setDeviceId(AppRunningUtils.getDeviceId());
        request.setVerifyCode(code);
        request.setClientId(PushTokenStore.getClientId());

        RequestExecutor.execute(request, new ApiCallback<ApiHttpResponse<YzmLoginResponse>>() {
            @Override
            public void onSuccess(ApiHttpResponse<YzmLoginResponse> response) {
                if (response != null && response.getContent() != null) {
                    // Saved before the view check, so the session is written even if the view has
                    // gone by the time the response arrives.
                    saveLoginInfo(response.getContent());
                    if (getView() != null) {
                        getView().onLoginSuccess();
                    }
                }
            }

            @Override
            public void onFailure(boolean isException, Object data) {

            }

        });
    }


    /**
     * Requests an SMS code for phone with verify type 1. On success the String content is shown as
     * a success toast and then the view's onCodeRequested runs; null content or a missing view
     * skips both.
     */
    public void sendCode(String phone) {

        YzmLoginGetCodeRequest request = new YzmLoginGetCodeRequest(getView());
        request.setCountryCode("86");
        request.setMobileNo(phone);
        request.setVerifyType(1);

        RequestExecutor.execute(request, new ApiCallback<ApiHttpResponse<String>>() {

            @Override
            public void onSuccess(ApiHttpResponse<String> response) {
                if (response != null && response.getContent() != null && getView() != null) {
                    ToastUtils.showSuccess(getView(), response.getContent(), false);
                    getView().onCodeRequested();
                }
            }

            // Empty, so on failure onCodeRequested does not run and the view gets no signal from
            // here.
            @Override
            public void onFailure(boolean isException, Object data) {

            }
        });
    }

    /**
     * Sets the logged-in flag, then copies every response field except signature into UserSession.
     */
    private void saveLoginInfo(YzmLoginResponse yzmLoginResponse) {
        UserSession.setLoggedIn(true);
        UserSession.setUserId(yzmLoginResponse.getMemberId());
        UserSession.setUserName(yzmLoginResponse.getNickName());
        UserSession.setIcon(yzmLoginResponse.getAvatar());
        UserSession.setTel(yzmLoginResponse.getMobileNo());
        UserSession.setIdentity(yzmLoginResponse.getIdentityType());
        UserSession.setVip(yzmLoginResponse.getVip());
    }

}
