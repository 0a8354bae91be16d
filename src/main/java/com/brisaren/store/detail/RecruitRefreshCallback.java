/*
 * Handles a first-page response for ShopRentListLoader. On success it replaces the adapter's data,
 * saves the weightValue that loadPage sends next, and switches the presenter to its empty or
 * content state. onFinish ends the refresh state on both the presenter and the adapter.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.store.mapi.ShopRentListResponse;

class RecruitRefreshCallback extends ApiCallback<ApiHttpResponse<ShopRentListResponse>> {

    final ShopRentListLoader loader;

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    RecruitRefreshCallback(ShopRentListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        loader.presenter.finishRefresh();
        loader.adapter.refreshComplete();
    }

    @Override
    public void onSuccess(ApiHttpResponse<ShopRentListResponse> response) {
        if (response != null && response.getContent() != null) {
            ShopRentListResponse info = response.getContent();
            this.loader.weightValue = info.getWeightValue();
            this.loader.adapter.setNewData(info.getRentList());
            // The emptiness check comes after setNewData, so it sees the new list, and an empty
            // result sets the empty layout before showEmpty. A null response or body changes
            // neither state.
            if (this.loader.adapter.isEmpty()) {
                this.loader.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                this.loader.presenter.showEmpty();
            } else {
                this.loader.presenter.showContent();
            }
        }
    }
}
