/*
 * Handles the response to a refresh: it replaces the list with the first page, keeps weightValue
 * for the next loadMore, then switches to the empty state or the content state.
 */
package com.brisaren.mine.message.activity.reply;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.activity.reply.mapi.ReplyMsgListResponse;

class ReplyRefreshCallback extends ApiCallback<ApiHttpResponse<ReplyMsgListResponse>> {
    final MsgReplyPresenter presenter;

    ReplyRefreshCallback(final MsgReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(final boolean b, final Object o) {
        this.presenter.presenter.showLoading();
        this.presenter.homeView.getPresenter();
        this.presenter.listDelegate.finishRefresh();
    }

    @Override
    public void onBusinessSuccess(final ApiHttpResponse<ReplyMsgListResponse> apiHttpResponse) {
        // If the response or its content is null, neither branch below runs and the list keeps its
        // old data.
        if (apiHttpResponse != null && apiHttpResponse.getContent() != null) {
            this.presenter.weightValue = apiHttpResponse.getContent().getWeightValue();
            this.presenter.listDelegate.setNewData(apiHttpResponse.getContent().getMsgList());
            // Emptiness is checked after setNewData, so it reflects the new page: zero items show
            // the empty view and call getPresenter, while any items hide loading and call
            // onSuccess.
            if (this.presenter.listDelegate.isEmpty()) {
                this.presenter.presenter.fillEmptyView();
                this.presenter.homeView.getPresenter();
            } else {
                this.presenter.presenter.hideLoading();
                this.presenter.homeView.onSuccess();
            }
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return this.presenter.loading;
    }
}
