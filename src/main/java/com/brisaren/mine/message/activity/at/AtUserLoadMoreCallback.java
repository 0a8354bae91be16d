/*
 * Handles the reply to a next-page request for @-mention messages. When both the response and its
 * content exist, it saves the server's weight cursor on the presenter and appends the messages, so
 * the next onLoadMore sends that cursor.
 */
package com.brisaren.mine.message.activity.at;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.activity.at.mapi.AtUserMsgResponse;

class AtUserLoadMoreCallback extends ApiCallback<ApiHttpResponse<AtUserMsgResponse>> {
    final AtUserMsgPresenter presenter;

    AtUserLoadMoreCallback(AtUserMsgPresenter atUserMsgPresenter) {
        this.presenter = atUserMsgPresenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        this.presenter.listDelegate.onLoadFailed();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<AtUserMsgResponse> apiHttpResponse) {
        if (apiHttpResponse != null && apiHttpResponse.getContent() != null) {
            // The cursor is overwritten even when the server returns null, and that null is then
            // sent as the next weightValue.
            this.presenter.cursorWeight = apiHttpResponse.getContent().getWeightValue();
            this.presenter.listDelegate.addData(apiHttpResponse.getContent().getMsgList());
        }
    }

    @Override // com.brisaren.base.mapi.ApiCallback
    public boolean isLoadingEnabled() {
        return this.presenter.loading;
    }
}
