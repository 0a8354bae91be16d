/*
 * Handles the reply to a payment-status query for PayResultActivity. It writes tradeStatus and
 * payDesc into the activity, asks the activity to redraw with showResult, and in some cases
 * cancels its polling timer.
 */
package com.brisaren.mine.person.activity.member;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.CheckPayResultResponse;

class PayResultCheckCallback extends ApiCallback<ApiHttpResponse<CheckPayResultResponse>> {

    final PayResultActivity activity;

    PayResultCheckCallback(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        activity.tradeStatus = 0;
        activity.payDesc = activity.getString(R.string.member_pay_failure_tip);
        activity.showResult();
        activity.cancelTimer();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<CheckPayResultResponse> response) {
        if (response == null || response.getContent() == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Status 2 keeps the timer running and leaves payDesc unchanged. Any other value, such as
        // 1, copies the server's description and stops polling before the result is shown.
        activity.tradeStatus = response.getContent().getTradeStatus();
        if (activity.tradeStatus != 2) {
            activity.payDesc = response.getContent().getPayDesc();
            activity.cancelTimer();
        }
        activity.showResult();
    }

    @Override
    public boolean isLoadingEnabled() {
        // Returning false keeps the base callback's loading indicator off for each check.
        return false;
    }
}
