/*
 * Handles an upgrade-check response, passing it to UpdateManager together with the activity only
 * when its content reports an upgrade and its upgrade type is 1. Null responses, missing content
 * and any other type are dropped without notice, and onComplete does nothing.
 */
package com.brisaren.bizbase.biz.upgrade;

import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

class ForcedUpgradeCallback extends ApiCallback<ApiHttpResponse<UpdateInfoResponse>> {

    final UpdateManager manager;
    final BaseActivity activity;

    ForcedUpgradeCallback(UpdateManager manager, BaseActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public boolean isLoadingEnabled() {
        return true;
    }

    @Override
    public void onComplete(boolean isException, Object data) {

    }

    @Override
    public void onSuccess(ApiHttpResponse<UpdateInfoResponse> response) {
        // The checks are joined with &&, so each one guards the next call against a null response
        // or null content.
        if (response != null && response.getContent() != null && response.getContent().getHasUpgrade() && response.getContent().getUpgradeType() == 1) {
            manager.onUpdateInfoResponse(response, activity);
        }
    }

}
