/*
 * Receives the recruit detail reply and hands its content to
 * StoreRecruitDetailActivity.onDetailLoaded. A null response or null content is ignored, so the
 * screen keeps what it showed. onFinish does nothing, on success or on error.
 */
package com.brisaren.store.activity.store;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.RecruitDetailResponse;

class RecruitDetailCallback extends ApiCallback<ApiHttpResponse<RecruitDetailResponse>> {
    final StoreRecruitDetailActivity activity;

    RecruitDetailCallback(StoreRecruitDetailActivity storeRecruitDetailActivity) {
        this.activity = storeRecruitDetailActivity;
    }

    @Override
    public void onSuccess(ApiHttpResponse<RecruitDetailResponse> it) {
        if (!(it == null || it.getContent() == null)) {
            StoreRecruitDetailActivity.onDetailLoaded(this.activity, it.getContent());
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }
}
