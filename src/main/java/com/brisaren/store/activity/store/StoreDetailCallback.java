/*
 * Response handler for the store detail request that stores the returned content on the detail
 * screen; errors are dropped, and showErrorTip returns false.
 */
package com.brisaren.store.activity.store;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.StoreDetailResponse;

class StoreDetailCallback extends ApiCallback<ApiHttpResponse<StoreDetailResponse>> {

    final StoreDetailActivity activity;

    StoreDetailCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiHttpResponse<StoreDetailResponse> response) {
        // A null response or null content keeps whatever storeDetail held before instead of
        // clearing it.
        if ( response != null && response.getContent() != null ) {
            activity.storeDetail = response.getContent();
        }
    }

    @Override
    public void onError(boolean isException, Object data) {

    }

    @Override
    public boolean showErrorTip() {
        return false;
    }
}
