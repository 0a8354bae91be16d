/*
 * Handles the response to a next-page request for the followed-stores list. onSuccess appends the
 * returned list to the loader's adapter, and onFinish ends the adapter's load-more state.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.AddedStoreListResponse;

class AddedStoreListPageCallback extends ApiCallback<ApiHttpResponse<AddedStoreListResponse>> {

    final AddedStoreListLoader loader;

    AddedStoreListPageCallback(AddedStoreListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        loader.adapter.onLoadMoreComplete();

    }

    @Override
    public void onSuccess(ApiHttpResponse<AddedStoreListResponse> response) {
        // A null response or null content leaves the adapter's data as it was.
        if (response != null && response.getContent() != null) {
            loader.adapter.addData(response.getContent().getList());
        }
    }

}
