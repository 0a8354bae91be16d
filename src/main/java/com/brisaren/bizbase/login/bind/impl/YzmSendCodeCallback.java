/*
 * Callback for the verification-code request sent by YzmBindPresenter.sendCode. A success is
 * passed to the view through onCodeRequested, but only while the presenter still has a view
 * attached.
 */
package com.brisaren.bizbase.login.bind.impl;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

class YzmSendCodeCallback extends ApiCallback<ApiHttpResponse<String>> {
    final YzmBindPresenter presenter;

    YzmSendCodeCallback(YzmBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(boolean isException, Object data) {
    }

    @Override
    public void onSuccess(ApiHttpResponse<String> response) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().onCodeRequested();
    }
}
