/*
 * Callback for a load-more request on the invite list: on business success it saves the returned
 * weightValue on the presenter, so the next page request continues from it, and appends the page
 * to the list delegate.
 */
package com.brisaren.mine.message.activity.invite;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.activity.invite.mapi.InviteQaMsgResponse;

final class InviteLoadMoreCallback extends ApiCallback<ApiHttpResponse<InviteQaMsgResponse>> {
    final InviteMsgPresenter presenter;

    InviteLoadMoreCallback(InviteMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        this.presenter.listDelegate.loadMoreFailed();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<InviteQaMsgResponse> response) {
        // A null response or null content leaves both the cursor and the list untouched.
        if (response != null && response.getContent() != null) {
            this.presenter.weightValue = response.getContent().getWeightValue();
            this.presenter.listDelegate.appendData(response.getContent().getMsgList());
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return this.presenter.loading;
    }
}
