/*
 * Completes a full refresh of the invite list. With a non-null response and content it stores the
 * returned weightValue on the presenter and replaces the list with the new page; an empty list
 * then fills the empty view and calls the home view's getPresenter, otherwise loading is hidden
 * and onSuccess is called. onFinish calls showLoading, getPresenter and refreshFailed in that
 * order.
 */
package com.brisaren.mine.message.activity.invite;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.activity.invite.mapi.InviteQaMsgResponse;

final class InviteRefreshCallback extends ApiCallback<ApiHttpResponse<InviteQaMsgResponse>> {
    final InviteMsgPresenter presenter;

    InviteRefreshCallback(InviteMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        this.presenter.presenter.showLoading();
        this.presenter.homeView.getPresenter();
        this.presenter.listDelegate.refreshFailed();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<InviteQaMsgResponse> response) {
        if (response != null && response.getContent() != null) {
            this.presenter.weightValue = response.getContent().getWeightValue();
            this.presenter.listDelegate.setNewData(response.getContent().getMsgList());
            // The check runs after setNewData so it tests the new page; an empty page returns
            // early and skips hideLoading and onSuccess.
            if (this.presenter.listDelegate.isEmpty()) {
                this.presenter.presenter.fillEmptyView();
                this.presenter.homeView.getPresenter();
                return;
            }
            this.presenter.presenter.hideLoading();
            this.presenter.homeView.onSuccess();
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return this.presenter.loading;
    }
}
