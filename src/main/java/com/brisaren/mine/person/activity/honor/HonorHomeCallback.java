/*
 * Sends the honor level detail response to HonorHomeActivity.renderLevelDetail, and turns the
 * activity's loading indicator off in onFinish.
 */
package com.brisaren.mine.person.activity.honor;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.HonorLevelDetailResponse;

class HonorHomeCallback extends ApiCallback<ApiHttpResponse<HonorLevelDetailResponse>> {

    final HonorHomeActivity activity;

    HonorHomeCallback(HonorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // Called only on failure, so loading ends on either kind.
        activity.showLoading(false);
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<HonorLevelDetailResponse> response) {
        // A missing response or missing content leaves the screen as it is, so null is never
        // passed to renderLevelDetail.
        if (response == null || response.getContent() == null) {
            return;
        }
        activity.renderLevelDetail(response.getContent());
    }

}
