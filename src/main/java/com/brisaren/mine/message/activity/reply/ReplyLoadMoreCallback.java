/*
 * Handles the response to a loadMore request: on business success it saves the returned
 * weightValue on the presenter and appends that page's messages to the list delegate.
 */
package com.brisaren.mine.message.activity.reply;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.activity.reply.mapi.ReplyMsgListResponse;

class ReplyLoadMoreCallback extends ApiCallback<ApiHttpResponse<ReplyMsgListResponse>> {
    final MsgReplyPresenter presenter;

    ReplyLoadMoreCallback(final MsgReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(final boolean b, final Object o) {
        this.presenter.listDelegate.loadMoreFail();
    }

    @Override
    public void onBusinessSuccess(final ApiHttpResponse<ReplyMsgListResponse> apiHttpResponse) {
        // A null response or null content leaves both weightValue and the list unchanged.
        if (apiHttpResponse != null && apiHttpResponse.getContent() != null) {
            // Stored so the next loadMore sends this page's weightValue.
            this.presenter.weightValue = apiHttpResponse.getContent().getWeightValue();
            this.presenter.listDelegate.addData(apiHttpResponse.getContent().getMsgList());
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return this.presenter.loading;
    }
}
