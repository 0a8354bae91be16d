/*
 * Handles a general upgrade check, passing any response whose content reports an upgrade to
 * UpdateManager with the activity. Null responses, missing content and no-upgrade replies are
 * dropped, and onComplete does nothing.
 */
package com.brisaren.bizbase.biz.upgrade;

import com.brisaren.base.common.commonlib.activity.BaseActivity;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

class UpgradeCheckCallback extends ApiCallback<ApiHttpResponse<UpdateInfoResponse>> {

    final UpdateManager manager;
    final BaseActivity activity;

    UpgradeCheckCallback(UpdateManager manager, BaseActivity activity) {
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
        // Unlike ForcedUpgradeCallback, this does not check upgradeType, so forced and optional
        // upgrades both pass.
        if (response != null && response.getContent() != null && response.getContent().getHasUpgrade()) {
            manager.onUpdateInfoResponse(response, activity);
        }
    }

}
