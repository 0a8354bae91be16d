/*
 * Handles the claim submission response: any non-null response shows the localized success tip
 * through the activity's tip dialog, whose button posts the finished event and closes the upload
 * screen.
 */
package com.brisaren.store.activity.claim;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.R;

import java.io.Serializable;

class SubmitClaimCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final StoreUploadClaimDataActivity activity;

    SubmitClaimCallback(StoreUploadClaimDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        if (response != null) {
            activity.showTipDialog(activity.getResources().getString(R.string.store_claim_success_tip));
        }
    }

    @Override
    public void onLoadingChanged(boolean isException, Object data) {
    }

}
