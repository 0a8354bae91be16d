/*
 * Receives the store detail reply for StoreDetailActivity. When both the reply and its content are
 * non-null, the content replaces the activity's storeDetail and bindStoreDetail redraws the page.
 * A null reply, empty content or an error leaves the page as it was.
 */
package com.brisaren.store.activity.store;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.StoreDetailResponse;

class StoreDetailResponseCallback extends ApiCallback<ApiHttpResponse<StoreDetailResponse>> {

    final StoreDetailActivity activity;
    /**
     * Fixed at construction and passed unchanged to bindStoreDetail.
     */
    final boolean forceRefresh;

    StoreDetailResponseCallback(StoreDetailActivity activity, boolean forceRefresh) {
        this.activity = activity;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onResponse(ApiHttpResponse<StoreDetailResponse> result) {
        if (result != null) {
            if (result.getContent() != null) {
                activity.storeDetail = result.getContent();
                activity.bindStoreDetail(forceRefresh);
            }
        }
    }

    @Override
    public void onError(boolean isException, Object data) {
    }
}
