/*
 * Handles the first-page image result for StorePictureListLoader. onSuccess saves the weight value
 * and replaces the adapter data. It then shows content and calls the share callback's onSuccess,
 * or calls onFailure when no images came back. onFinish stops refreshing, calls onFailure and ends
 * the refresh state.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.StorePictureListResponse;

class StorePictureRefreshCallback extends ApiCallback<ApiHttpResponse<StorePictureListResponse>> {

    final StorePictureListLoader loader;

    StorePictureRefreshCallback(StorePictureListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        loader.presenter.stopRefreshing();
        // Called whatever isException is, so every finished refresh also sends onFailure to the
        // share callback.
        loader.shareCallback.onFailure();
        loader.adapter.onRefreshComplete();
    }

    @Override
    public void onSuccess(ApiHttpResponse<StorePictureListResponse> response) {
        if (response != null && response.getContent() != null) {
            loader.weightValue = response.getContent().getWeightValue();
            loader.adapter.setNewData(response.getContent().getImageList());
            //空页
            if (loader.adapter.isEmpty()) {
                loader.shareCallback.onFailure();
            } else {
                loader.presenter.showContent();
                loader.shareCallback.onSuccess();

            }
        }

    }


}
