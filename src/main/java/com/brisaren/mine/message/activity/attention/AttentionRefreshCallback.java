/*
 * Handles the first-page reply for the followers list. On success it stores the cursor, replaces
 * the list contents, and then either fills the empty view or hides loading. It tells the host
 * MessageHomeView through getPresenter when the page is empty and through onSuccess when it has
 * items.
 */
package com.brisaren.mine.message.activity.attention;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.activity.attention.mapi.AttentionUserMsgResponse;

class AttentionRefreshCallback extends ApiCallback<ApiHttpResponse<AttentionUserMsgResponse>> {
    final AttentionMsgPresenter presenter;

    AttentionRefreshCallback(AttentionMsgPresenter attentionMsgPresenter) {
        this.presenter = attentionMsgPresenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        this.presenter.presenter.showLoading();
        presenter.messageView.getPresenter();
        this.presenter.listDelegate.notifyDataChanged();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<AttentionUserMsgResponse> apiHttpResponse) {
        if (apiHttpResponse!=null&&apiHttpResponse.getContent() != null) {
            this.presenter.cursorWeight = apiHttpResponse.getContent().getWeightValue();
            // Replaces rather than appends, so earlier pages are dropped from the list.
            this.presenter.listDelegate.setNewData(apiHttpResponse.getContent().getMsgList());
            if (this.presenter.listDelegate.isEmpty()) {
                // No empty layout resource is set here before the empty view is filled, unlike the
                // @-mentions screen.
                this.presenter.presenter.fillEmptyView();
                presenter.messageView.getPresenter();
            } else {
                this.presenter.presenter.hideLoading();
                presenter.messageView.onSuccess();
            }
        }
    }

    @Override // com.brisaren.base.mapi.ApiCallback
    public boolean isLoadingEnabled() {
        return this.presenter.loading;
    }
}
