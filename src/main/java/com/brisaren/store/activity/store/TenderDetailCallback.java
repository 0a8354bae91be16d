/*
 * Receives the tender detail reply and hands its content to
 * StoreTenderDetailActivity.onDetailLoaded. A null response or null content is ignored, so the
 * screen keeps what it showed. onFinish does nothing, on success or on error.
 */
package com.brisaren.store.activity.store;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.TenderDetailResponse;

class TenderDetailCallback extends ApiCallback<ApiHttpResponse<TenderDetailResponse>> {
    final StoreTenderDetailActivity activity;

    TenderDetailCallback(StoreTenderDetailActivity storeTenderDetailActivity) {
        this.activity = storeTenderDetailActivity;
    }

    @Override
    public void onSuccess(ApiHttpResponse<TenderDetailResponse> it) {
        if (!(it == null || it.getContent() == null)) {
            StoreTenderDetailActivity.onDetailLoaded(this.activity, it.getContent());
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }
}
