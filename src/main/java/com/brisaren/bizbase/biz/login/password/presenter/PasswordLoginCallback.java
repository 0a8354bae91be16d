/*
 * Receives the reply to the password-login request and, on success, stores the session through the
 * presenter before telling its view.
 */
package com.brisaren.bizbase.biz.login.password.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.login.password.mapi.PasswordLoginResponse;

 class PasswordLoginCallback extends ApiCallback<ApiHttpResponse<PasswordLoginResponse>> {

    final PasswordLoginPresenterImpl mPasswordLoginPresenterImpl;

    PasswordLoginCallback(PasswordLoginPresenterImpl passwordLoginPresenterImpl) {
        mPasswordLoginPresenterImpl = passwordLoginPresenterImpl;
    }

    @Override
    public void onSuccess(ApiHttpResponse<PasswordLoginResponse> response) {
        // A null response or null content is ignored outright: no session is saved and the view is
        // not told.
        if (response!=null&&response.getContent()!=null){
            mPasswordLoginPresenterImpl.saveLoginInfo(response.getContent());
            // The session has already been saved even when the view is no longer available.
            if (mPasswordLoginPresenterImpl.getView()!=null){
                mPasswordLoginPresenterImpl.getView().onLoginSuccess();
            }
        }
    }

    @Override
    public void onFailure(boolean networkError,Object failure) {


    }
}
