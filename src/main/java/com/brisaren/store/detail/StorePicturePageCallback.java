/*
 * Handles next-page image results for StorePictureListLoader. It saves the weight value on the
 * loader for the following page, appends the image list, and ends load-more in onFinish. The
 * loading dialog and error toast keep ApiCallback's defaults.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.StorePictureListResponse;

class StorePicturePageCallback extends ApiCallback<ApiHttpResponse<StorePictureListResponse>> {

    final StorePictureListLoader loader;

    StorePicturePageCallback(StorePictureListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        loader.adapter.onLoadMoreComplete();
    }

    @Override
    public void onSuccess(ApiHttpResponse<StorePictureListResponse> response) {
        // A null response or null content leaves both the images and the saved weight value
        // unchanged.
        if (response != null && response.getContent() != null) {
            loader.weightValue = response.getContent().getWeightValue();
            loader.adapter.addData(response.getContent().getImageList());
        }
    }


}
