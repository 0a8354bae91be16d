/*
 * Appends the next page of system messages to the list delegate when a load-more request succeeds.
 * onFinish reports loadMoreFailed to the delegate, and the loading indicator follows the
 * presenter's showLoading flag, which starts false.
 */
package com.brisaren.mine.message.activity.system;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.activity.system.mapi.SystemMsgListResponse;

class SystemMsgLoadMoreCallback extends ApiCallback<ApiHttpResponse<SystemMsgListResponse>> {
    final SystemMsgListPresenter presenter;

    SystemMsgLoadMoreCallback(SystemMsgListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        presenter.listDelegate.loadMoreFailed();
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.showLoading;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<SystemMsgListResponse> apiHttpResponse) {
        presenter.listDelegate.addData(apiHttpResponse.getContent().getMsgList());
    }
}
