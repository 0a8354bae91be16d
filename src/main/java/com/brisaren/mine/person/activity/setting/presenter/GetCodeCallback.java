/*
 * Handles the reply to the code request sent by SettingPasswordPresenter.sendVerifyCode. When the
 * content is non-null, it shows that content as a success toast and then tells the view that a
 * code was requested.
 */
package com.brisaren.mine.person.activity.setting.presenter;

import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

class GetCodeCallback extends ApiCallback<ApiHttpResponse<String>> {
    final SettingPasswordPresenter presenter;
    GetCodeCallback(SettingPasswordPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onBusinessSuccess(ApiHttpResponse<String> response) {
        if (response != null && response.getContent() != null) {
            // Both UI calls are skipped when the presenter currently has no view.
            if (presenter.getView() != null){
                ToastUtils.showSuccess(presenter.getView(), response.getContent(), false);
                presenter.getView().onCodeRequested();
            }
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
