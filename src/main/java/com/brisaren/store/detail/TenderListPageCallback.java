package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.TenderListResponse;

/**
 * Handles next-page bid results for TenderListLoader, with the error toast and loading dialog both
 * off. It saves the weight value on the loader for the next loadPage, appends the bid list, and
 * ends load-more in onFinish.
 */
class TenderListPageCallback extends ApiCallback<ApiHttpResponse<TenderListResponse>> {

    final TenderListLoader loader;

    TenderListPageCallback(TenderListLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // Ends load-more on success and on error alike, so the list can try the next page again.
        loader.adapter.onLoadMoreComplete();

    }

    @Override
    public void onSuccess(ApiHttpResponse<TenderListResponse> response) {
        // A null response or null content keeps the previous bids and weight value.
        if (response != null && response.getContent() != null) {
            loader.weightValue = response.getContent().getWeightValue();
            loader.adapter.addData(response.getContent().getBidList());
        }

    }

}
