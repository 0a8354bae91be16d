/*
 * Receives the growth upload result and ignores it; both outcomes do nothing. Since HomePresenter
 * clears its pending flag before sending, a failed upload is not retried.
 */
package com.brisaren.bc.home.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class GrowthValueCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final HomePresenter presenter;
    GrowthValueCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> apiHttpResponse) {
    }

    @Override
    public void onFailure(boolean isException, Object data) {
    }
}
