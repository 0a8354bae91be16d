/*
 * Handles the first-page reply for the @-mentions list. On success it saves the weight cursor and
 * replaces the list contents, then shows either an empty layout or the filled list. The host
 * MessageHomeView is told which one through getPresenter or onSuccess, and in MsgAtUserActivity
 * these call MessageHomeUtils.attachView or detachView.
 */
package com.brisaren.mine.message.activity.at;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.R;
import com.brisaren.mine.message.activity.at.mapi.AtUserMsgResponse;

class AtUserRefreshCallback extends ApiCallback<ApiHttpResponse<AtUserMsgResponse>> {
    final AtUserMsgPresenter presenter;

    AtUserRefreshCallback(AtUserMsgPresenter atUserMsgPresenter) {
        this.presenter = atUserMsgPresenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        this.presenter.presenter.showLoading();
        presenter.messageView.getPresenter();
        this.presenter.listDelegate.notifyDataChanged();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<AtUserMsgResponse> apiHttpResponse) {
        if (apiHttpResponse != null && apiHttpResponse.getContent() != null) {
            this.presenter.cursorWeight = apiHttpResponse.getContent().getWeightValue();
            // setNewData replaces the list rather than appending, so items from earlier pages are
            // dropped on refresh.
            this.presenter.listDelegate.setNewData(apiHttpResponse.getContent().getMsgList());
            if (this.presenter.listDelegate.isEmpty()) {
                // The empty layout is set before fillEmptyView so that the empty state uses it.
                this.presenter.presenter.getStateView().setEmptyResource(R.layout.mine_msg_empty_layout);
                this.presenter.presenter.fillEmptyView();
                this.presenter.messageView.getPresenter();
            } else {
                // With items present, loading is hidden and the screen is detached through
                // onSuccess.
                this.presenter.presenter.hideLoading();
                this.presenter.messageView.onSuccess();
            }
        }
    }

    @Override // com.brisaren.base.mapi.ApiCallback
    public boolean isLoadingEnabled() {
        return this.presenter.loading;
    }
}
