/*
 * Handles the first-page response for the followed-stores list. onSuccess replaces the adapter
 * data and switches the state view between the list and an empty layout. onFinish stops the
 * refresh spinner and ends the adapter's refresh state.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.R;
import com.brisaren.store.mapi.AddedStoreListResponse;

class AddedStoreListRefreshCallback extends ApiCallback<ApiHttpResponse<AddedStoreListResponse>> {

    final AddedStoreListLoader loader;

    AddedStoreListRefreshCallback(AddedStoreListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        loader.presenter.stopRefreshing();
        loader.adapter.onRefreshComplete();

    }

    @Override
    public void onSuccess(ApiHttpResponse<AddedStoreListResponse> response) {
        // If the response or its content is null, the old list and the current state view stay
        // unchanged.
        if (response != null && response.getContent() != null) {
            loader.adapter.setNewData(response.getContent().getList());
            //空页
            if (!loader.adapter.isEmpty()) {
                // The empty check runs after setNewData, so it tests the list that was just
                // received.
                loader.presenter.showContent();
            } else {
                //添加背景
                loader.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                // The empty layout resource is set just before this call, so that layout is the
                // one shown.
                loader.presenter.showEmpty();

            }
        }

    }


}
