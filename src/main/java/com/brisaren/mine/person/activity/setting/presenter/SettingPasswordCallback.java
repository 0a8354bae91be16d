/*
 * Closes the presenter's screen once a password-setting request reports business success. The
 * response body is never inspected, and onFinish does nothing.
 */
package com.brisaren.mine.person.activity.setting.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class SettingPasswordCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final SettingPasswordPresenter presenter;

    SettingPasswordCallback(SettingPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable>response) {
        // Closing is skipped when the presenter has no view.
        if (presenter.getView() != null) {
            presenter.getView().closeScreen();
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
