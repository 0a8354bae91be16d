/*
 * Handles the first-page result for the system message list. On success it replaces the list
 * through setNewData, then either fills the empty view and calls homeView.getPresenter, or hides
 * loading and calls homeView.onSuccess. onFinish shows loading, calls getPresenter and marks the
 * refresh as failed on the delegate.
 */
package com.brisaren.mine.message.activity.system;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.activity.system.mapi.SystemMsgListResponse;

class SystemMsgRefreshCallback extends ApiCallback<ApiHttpResponse<SystemMsgListResponse>> {
    final SystemMsgListPresenter presenter;

    SystemMsgRefreshCallback(SystemMsgListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        presenter.presenter.showLoading();
        presenter.homeView.getPresenter();
        presenter.listDelegate.refreshFailed();
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.showLoading;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<SystemMsgListResponse> apiHttpResponse) {
        presenter.listDelegate.setNewData(apiHttpResponse.getContent().getMsgList());
        // The check runs after setNewData, so it reflects the page just received rather than any
        // earlier data.
        if (presenter.listDelegate.isEmpty()) {
            presenter.presenter.fillEmptyView();
            presenter.homeView.getPresenter();
        } else {
            presenter.presenter.hideLoading();
            presenter.homeView.onSuccess();
        }
    }
}
