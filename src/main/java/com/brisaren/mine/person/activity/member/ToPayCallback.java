/*
 * Handles the create-order reply. Any non-empty reply is stored on the member center. createStatus
 * 0 then starts payment through handlePayResponse, and any other status shows the server's error
 * message as a toast.
 */
package com.brisaren.mine.person.activity.member;

import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.ToPayResponse;

class ToPayCallback extends ApiCallback<ApiHttpResponse<ToPayResponse>> {
    final MemberCenterActivity activity;

    ToPayCallback(MemberCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<ToPayResponse> response) {
        if (response == null || response.getContent() == null) {
            return;
        }

        // Stored even when creation fails, so onResume still refreshes the member detail
        // afterwards.
        activity.payResponse = response.getContent();
        if (activity.payResponse.getCreateStatus() == 0) {
            activity.handlePayResponse(activity.payResponse);
        } else {
            ToastUtils.showText(activity.payResponse.getErrorMsg());
        }

    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
