/*
 * Delivers the member-profile reply to the presenter's view. It binds the content only when
 * getView() is non-null and the response and its content exist; failures are ignored.
 */
package com.brisaren.bizbase.biz.user.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsUserModel;

class UserInfoCallback extends ApiCallback<ApiHttpResponse<NewsUserModel>> {
    final UserInfoPresenter presenter;

    UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsUserModel> response) {
        if (presenter.getView() != null && response != null && response.getContent() != null) {
            presenter.getView().bindUserInfo(response.getContent());
        }
    }

    @Override
    public void onFailure(boolean isException, Object data) {
    }
}
