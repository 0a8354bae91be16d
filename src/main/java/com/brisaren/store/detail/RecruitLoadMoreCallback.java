/*
 * Handles a next-page response for ShopRentListLoader. On success it stores the returned
 * weightValue on the loader for its next loadPage and appends the rent list to the adapter;
 * onFinish then closes the adapter's load-more state.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.ShopRentListResponse;

class RecruitLoadMoreCallback extends ApiCallback<ApiHttpResponse<ShopRentListResponse>> {

    final ShopRentListLoader loader;

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }

    RecruitLoadMoreCallback(ShopRentListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // isException is not checked, so load-more completes the same way for every outcome
        // onFinish reports.
        loader.adapter.loadMoreComplete();
    }

    @Override
    public void onSuccess(ApiHttpResponse<ShopRentListResponse> response) {
        if (response != null && response.getContent() != null) {
            this.loader.weightValue = response.getContent().getWeightValue();
            this.loader.adapter.addData(response.getContent().getRentList());
        }
    }
}
