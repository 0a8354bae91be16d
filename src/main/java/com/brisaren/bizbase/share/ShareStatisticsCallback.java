/*
 * Receives the share-statistics response and does nothing with it, so reporting never affects the
 * UI.
 */
package com.brisaren.bizbase.share;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class ShareStatisticsCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    /**
     * Returning false keeps the report from showing a loading indicator.
     */
    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> apiHttpResponse) {
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }
}
