/*
 * Handles a next-page response for the comment list. It turns off the loading indicator, stores
 * the returned weight value on the presenter, appends the info list to the adapter, and ends
 * load-more in onFinish.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.CommentListResponse;

class CommentListPageCallback extends ApiCallback<ApiHttpResponse<CommentListResponse>> {

    final CommentListPresenter loader;

    CommentListPageCallback(CommentListPresenter loader) {
        this.loader = loader;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        loader.adapter.onLoadMoreComplete();
    }

    @Override
    public void onSuccess(ApiHttpResponse<CommentListResponse> response) {
        if (response != null && response.getContent() != null) {
            // Saved before appending so that the presenter's next loadPage sends this value with
            // the following offset.
            loader.weightValue = response.getContent().getWeightValue();
            loader.adapter.addData(response.getContent().getInfoList());
        }
    }


}
