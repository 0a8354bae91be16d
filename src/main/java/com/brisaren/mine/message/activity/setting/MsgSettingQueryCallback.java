/*
 * Receives the initial settings query result and hands its content to
 * MsgSettingActivity.applyQueryResponse. It shows no loading indicator and does nothing in
 * onFinish.
 */
package com.brisaren.mine.message.activity.setting;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.message.mapi.MsgSettingQueryResponse;

class MsgSettingQueryCallback extends ApiCallback<ApiHttpResponse<MsgSettingQueryResponse>> {
    final MsgSettingActivity activity;

    MsgSettingQueryCallback(MsgSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<MsgSettingQueryResponse> apiHttpResponse) {
        // A missing response or content leaves queryResponse null, which keeps the activity from
        // sending any updates.
        if(apiHttpResponse != null && apiHttpResponse.getContent() != null) {
            activity.applyQueryResponse(apiHttpResponse.getContent());
        }
    }
}
