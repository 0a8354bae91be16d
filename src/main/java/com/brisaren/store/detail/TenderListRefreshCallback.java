package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.store.mapi.TenderListResponse;

/**
 * Handles the first-page bid result for TenderListLoader. It stores the weight value, replaces the
 * adapter data with the bid list, and shows either the list or the shared empty layout. onFinish
 * stops the refresh spinner and ends the adapter's refresh state. The loading dialog is off; error
 * toasts keep ApiCallback's default.
 */
class TenderListRefreshCallback extends ApiCallback<ApiHttpResponse<TenderListResponse>> {

    final TenderListLoader loader;

    TenderListRefreshCallback(TenderListLoader loader) {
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
    public void onSuccess(ApiHttpResponse<TenderListResponse> response) {
        // A null response or null content skips every update, leaving the old bids and cursor in
        // place.
        if (response != null && response.getContent() != null) {
            TenderListResponse content = response.getContent();
            // Saved first so the loader's next loadPage continues after this page.
            loader.weightValue = content.getWeightValue();
            loader.adapter.setNewData(content.getBidList());
            //空页
            if (loader.adapter.isEmpty()) {
                //添加背景
                loader.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                // The empty resource is set just before, so showEmpty displays that layout.
                loader.presenter.showEmpty();
            } else {
                loader.presenter.showContent();
            }
        }

    }

}
