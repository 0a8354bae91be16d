package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.store.mapi.StoreListResponse;

/**
 * Handles the first-page result for StoreListLoader. It stores the weight value, replaces the
 * adapter data with the mall list, and shows either the list or the shared empty layout. onFinish
 * stops the refresh spinner and ends the adapter's refresh state. The loading dialog is off; error
 * toasts keep ApiCallback's default.
 */
class StoreListRefreshCallback extends ApiCallback<ApiHttpResponse<StoreListResponse>> {

    final StoreListLoader loader;

    StoreListRefreshCallback(StoreListLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        loader.presenter.stopRefreshing();
        loader.adapter.onRefreshComplete();

    }

    @Override
    public void onSuccess(ApiHttpResponse<StoreListResponse> response) {
        // A null response or null content skips every update, so the previous malls and cursor
        // stay.
        if (response != null && response.getContent() != null) {
            StoreListResponse content = response.getContent();
            // Saved before the data is set so the loader's next loadPage continues from this
            // response.
            loader.weightValue = content.getWeightValue();
            loader.adapter.setNewData(content.getMallList());
            //空页
            if (loader.adapter.isEmpty()) {
                //添加背景
                loader.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                // The empty resource is set first so that showEmpty displays that layout.
                loader.presenter.showEmpty();
            } else {
                loader.presenter.showContent();
            }
        }

    }


}
