/*
 * Reports the add-store request result to the input activity: any non-null response opens its
 * success dialog, and loading-state changes are ignored.
 */
package com.brisaren.store.activity.add;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class AddStoreResponseCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final AddStoreInputInfoActivity activity;

    AddStoreResponseCallback(AddStoreInputInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        // A null response shows nothing, so the user stays on the input form.
        if (response != null) {
            activity.showSuccessDialog();
        }
    }

    @Override
    public void onLoadingChanged(boolean isException, Object data) {
    }

}
