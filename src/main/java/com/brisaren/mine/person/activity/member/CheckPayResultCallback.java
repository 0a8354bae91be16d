/*
 * Handles the reply to the one-off pay-result check started from the member center's dialog. It
 * opens PayResultActivity with the server's status and the member center's payResponse, which the
 * result page then uses for its own polling.
 */
package com.brisaren.mine.person.activity.member;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.CheckPayResultResponse;

class CheckPayResultCallback extends ApiCallback<ApiHttpResponse<CheckPayResultResponse>> {
    final MemberCenterActivity activity;

    CheckPayResultCallback(MemberCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<CheckPayResultResponse> response) {
        if (response == null || response.getContent() == null) {
            return;
        }

        // A null response or empty content skips this launch.
        PayResultActivity.start(activity, response.getContent(), activity.payResponse);
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // Builds a result with trade status 0, which PayResultActivity.showResult draws as the
        // failure icon and text, with the failure tip as its description.
        CheckPayResultResponse response = new CheckPayResultResponse();
        response.setTradeStatus(0);
        response.setPayDesc(activity.getString(R.string.member_pay_failure_tip));
        PayResultActivity.start(activity, response, activity.payResponse);
    }
}
