/*
 * Handles the claim-status check that StoreUploadClaimDataActivity runs before submitting: claim
 * type 0 moves on to uploading the three selected images, and any other type shows the server's
 * description in a tip dialog.
 */
package com.brisaren.store.activity.claim;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.CheckStoreClaimStatusResponse;

class CheckClaimStatusCallback extends ApiCallback<ApiHttpResponse<CheckStoreClaimStatusResponse>> {

    final StoreUploadClaimDataActivity activity;

    CheckClaimStatusCallback(StoreUploadClaimDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiHttpResponse<CheckStoreClaimStatusResponse> response) {
        // A null response or null content does nothing, which leaves the user on the form with no
        // message.
        if (response != null && response.getContent() != null) {
            if (response.getContent().getClaimType() == 0) {
                // 可以认领就直接以图片的形式上传到oss中
                activity.uploadImages();
            } else {
                // 不可以认领则弹窗提示
                activity.showTipDialog(response.getContent().getClaimDesc());
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isException, Object data) {
    }

}
