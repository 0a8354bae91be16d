/*
 * Handles next-page results for StoreListLoader, with no loading dialog and no error toast. It
 * saves the response's weight value on the loader so the next loadPage sends it, appends the mall
 * list, and ends load-more in onFinish.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.StoreListResponse;

class StoreListPageCallback extends ApiCallback<ApiHttpResponse<StoreListResponse>> {

    final StoreListLoader loader;

    StoreListPageCallback(StoreListLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // Ends load-more on success and on error alike, so paging can be attempted again.
        loader.adapter.onLoadMoreComplete();

    }

    @Override
    public void onSuccess(ApiHttpResponse<StoreListResponse> response) {
        if (response != null && response.getContent() != null) {
            // A null response or null content leaves the loader's previous weight value unchanged.
            loader.weightValue = response.getContent().getWeightValue();
            loader.adapter.addData(response.getContent().getMallList());
        }

    }


}
