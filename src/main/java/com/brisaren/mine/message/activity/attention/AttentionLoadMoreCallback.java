/*
 * Handles the reply to a next-page followers request. When both the response and its content
 * exist, it stores the returned weight cursor on AttentionMsgPresenter and appends the messages. A
 * null response or content leaves both the list and the cursor unchanged.
 */
package com.brisaren.mine.message.activity.attention;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.activity.attention.mapi.AttentionUserMsgResponse;

class AttentionLoadMoreCallback extends ApiCallback<ApiHttpResponse<AttentionUserMsgResponse>> {
    final AttentionMsgPresenter presenter;

    AttentionLoadMoreCallback(AttentionMsgPresenter attentionMsgPresenter) {
        this.presenter = attentionMsgPresenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        this.presenter.listDelegate.onLoadFailed();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<AttentionUserMsgResponse> apiHttpResponse) {
        if (apiHttpResponse!=null&&apiHttpResponse.getContent() != null) {
            // A null cursor from the server is stored as is and sent with the next page.
            this.presenter.cursorWeight = apiHttpResponse.getContent().getWeightValue();
            this.presenter.listDelegate.addData(apiHttpResponse.getContent().getMsgList());
        }
    }

    @Override // com.brisaren.base.mapi.ApiCallback
    public boolean isLoadingEnabled() {
        return this.presenter.loading;
    }
}
