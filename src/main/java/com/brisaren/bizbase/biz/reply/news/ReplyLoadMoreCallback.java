/*
 * Handles a load-more response by appending the returned replies and keeping the new weight value
 * for the next page; on error it tells the adapter that loading more failed.
 */
package com.brisaren.bizbase.biz.reply.news;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.mapi.NewsReplyListResponse;

class ReplyLoadMoreCallback extends ApiCallback<ApiHttpResponse<NewsReplyListResponse>> {

    final NewsReplyListPresenter presenter;

    ReplyLoadMoreCallback(NewsReplyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(boolean isException, Object data) {
        presenter.adapter.loadMoreFail();
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsReplyListResponse> response) {
        // With a null response or content, nothing is appended and weightValue keeps its previous
        // value.
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            presenter.adapter.addData(response.getContent().getReplyList());
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }
}
