/*
 * Handles the server reply to the third-party account binding sent by
 * YzmBindPresenter.bindThreeLogin. On success it needs a response, its content and an attached
 * view. When the login status is 1, it stores the returned profile in UserSession and then starts
 * the view's transition animation.
 */
package com.brisaren.bizbase.login.bind.impl;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.login.bindphone.mapi.ThreeLoginResponse;
import com.brisaren.bizbase.user.UserSession;

class ThreeLoginCallback extends ApiCallback<ApiHttpResponse<ThreeLoginResponse>> {
    final YzmBindPresenter presenter;

    ThreeLoginCallback(YzmBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<ThreeLoginResponse> response) {
        if (response == null || response.getContent() == null || presenter.getView() == null) {
            return;
        }
        //登录成功后需要保存一些登录的信息
        if(response.getContent().getLoginStatus() == 1L){
            // The profile is saved before the animation starts, so the session already holds the
            // user when the view moves on.
            UserSession.saveUserInfo("" + response.getContent().getMemberId(), response.getContent().getNickName(),
                    response.getContent().getAvatar(), response.getContent().getMobileNo(), response.getContent().getIdentityType(), response.getContent().getVip());

            presenter.getView().initTransitionAnim();
        }
    }

    @Override
    public void onFailure(boolean isException, Object data) {

    }
}
