/*
 * Handles the first-page response for the comment list and tells the share callback whether any
 * comments came back. onSuccess saves the weight value, replaces the adapter data, and then either
 * shows content and calls onSuccess, or shows the empty layout and calls onFailure. onFinish stops
 * refreshing, calls onFailure and ends the refresh state.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.store.mapi.CommentListResponse;

class CommentListRefreshCallback extends ApiCallback<ApiHttpResponse<CommentListResponse>> {

    final CommentListPresenter loader;

    CommentListRefreshCallback(CommentListPresenter loader) {
        this.loader = loader;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        loader.presenter.stopRefreshing();
        // Called whatever isException is, so every finished refresh also sends onFailure to the
        // share callback.
        loader.shareCallback.onFailure();
        loader.adapter.onRefreshComplete();
    }

    @Override
    public void onSuccess(ApiHttpResponse<CommentListResponse> response) {
        // A null response or null content returns early, keeping the old list and weight value.
        if (response == null || response.getContent() == null) {
            return;
        }
        loader.weightValue = response.getContent().getWeightValue();
        loader.adapter.setNewData(response.getContent().getInfoList());
        // The empty check runs on the freshly set data, so an empty infoList leads to the empty
        // layout.
        if (loader.adapter.isEmpty()) {
            //添加背景
            loader.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
            loader.presenter.showEmpty();
            loader.shareCallback.onFailure();
        } else {
            loader.presenter.showContent();
            loader.shareCallback.onSuccess();
        }

    }

}
