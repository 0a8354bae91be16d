/*
 * Request callback that calls refreshAfterDelete on the store detail screen for any response; the
 * response body is not read and errors do nothing.
 */
package com.brisaren.store.activity.store;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class StoreRefreshCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final StoreDetailActivity activity;

    StoreRefreshCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiHttpResponse<? extends Serializable> response) {
        activity.refreshAfterDelete();
    }

    @Override
    public void onError(boolean isException, Object data) {

    }
}
