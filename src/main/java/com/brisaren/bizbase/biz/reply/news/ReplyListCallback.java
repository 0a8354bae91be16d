/*
 * Handles the first-page response from refresh. It stores the weight value, replaces the adapter
 * data, and switches the page between the empty state and the content. On error it stops the
 * refresh, reports failure and, through the adapter, disposes all row disposables.
 */
package com.brisaren.bizbase.biz.reply.news;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.mapi.NewsReplyListResponse;

class ReplyListCallback extends ApiCallback<ApiHttpResponse<NewsReplyListResponse>> {

    final NewsReplyListPresenter presenter;

    ReplyListCallback(NewsReplyListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onError(boolean isException, Object data) {
        presenter.presenter.stopRefresh();
        presenter.listCallback.onFailure();
        presenter.adapter.disposeAll();
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsReplyListResponse> response) {
        // A null response or content leaves the page as it was, and neither callback method is
        // called.
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            presenter.adapter.setNewData(response.getContent().getReplyList());
            // An empty first page is reported to listCallback as a failure, not a success.
            if (presenter.adapter.isEmpty()) {
                // The empty layout is set before showEmptyState so that the empty state uses it.
                presenter.presenter.getStateView().setEmptyResource(R.layout. base_layout_stateview_base_empty);
                presenter.presenter.showEmptyState();
                presenter.listCallback.onFailure();
            } else {
                presenter.presenter.showContent();
                presenter.listCallback.onSuccess();
            }
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }
}
