/*
 * Shows the outcome of a membership payment from a CheckPayResultResponse and the ToPayResponse
 * order passed as intent extras. Status 1 and status 0 are drawn at once as success or failure.
 * Status 2 shows a checking state, and after one interval PayCheckStarter starts a PayCheckTimer
 * that sends a CheckPayResultRequest on each tick; PayResultCheckCallback handles the replies. The
 * back key and the header back button both cancel the timer before finishing.
 */
package com.brisaren.mine.person.activity.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.CheckPayResultRequest;
import com.brisaren.mine.person.mapi.CheckPayResultResponse;
import com.brisaren.mine.person.mapi.ToPayResponse;

public class PayResultActivity extends RBaseHeaderActivity {
    /**
     * Package-visible state shared with PayCheckStarter. payResult supplies the interval and check
     * duration in seconds, and countDownTimer holds the running timer so that cancelTimer can stop
     * it.
     */
    CheckPayResultResponse payResult;
    String payDesc;
    int tradeStatus;
    private ImageView iconView;
    private TextView descView;
    private TextView tipView;
    PayCheckTimer countDownTimer;
    private ToPayResponse payInfo;

    /**
     * Each tick sends one pay-result query. For example, a check duration of 30 and an interval of
     * 3 become 30000 ms and 3000 ms, which gives about ten queries. The empty onFinish leaves the
     * page as last drawn when time runs out.
     */
    public class PayCheckTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        PayCheckTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            queryPayResult();
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Does nothing when no timer has been created, as with status 0 or 1.
     */
    final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Uses the order number and pay-order id from the PAY_INFO_RESPONSE extra.
     */
    private void queryPayResult() {
        CheckPayResultRequest request = new CheckPayResultRequest(this);
        request.setOrderNo(payInfo.getOrderNo());
        request.setPayOrderId(payInfo.getPayOrderId());

        RequestExecutor.execute(request, new PayResultCheckCallback(this));
    }

    private void closeResult() {
        cancelTimer();
        this.finish();
    }

    @Override
    public int initTransitionAnim() {
        return R.layout.member_pay_result_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.member_pay_result_title);
        iconView = findViewById(R.id.result_icon);
        descView = findViewById(R.id.result_desc);
        tipView = findViewById(R.id.result_tip);

        headerView.setBackListener(this);
    }

    @Override
    public void initData() {
        // The keys match the ones written by start. When PAY_RESULT is missing, tradeStatus stays
        // 0 and payDesc null, so initContext draws the failure state with an empty tip.
        payResult = (CheckPayResultResponse) getIntent().getSerializableExtra("PAY_RESULT");
        if (payResult == null) {
            return;
        }

        tradeStatus = payResult.getTradeStatus();
        payDesc = payResult.getPayDesc();

        payInfo = (ToPayResponse) getIntent().getSerializableExtra("PAY_INFO_RESPONSE");
    }

    @Override
    public void initContext(Context context) {
        // Status 2 means the payment is still being checked
        if (tradeStatus == 2) {
            iconView.setImageResource(R.drawable.member_pay_checking);
            descView.setText(R.string.member_pay_checking);
            tipView.setText(payDesc);
            // The first query waits one interval, and then PayCheckStarter converts the seconds to
            // milliseconds and starts the countdown.
            handler.postDelayed(new PayCheckStarter(this), payResult.getInterval() * 1000);
        } else {
            showResult();
        }
    }

    @Override
    public void onBackPressed() {
        closeResult();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.framework_header_back) {
            closeResult();
        }
    }

    /**
     * Any status other than 1 or 0 keeps the icon and description already set and only replaces
     * the tip.
     */
    final void showResult() {
        if (tradeStatus == 1) {
            iconView.setImageResource(R.drawable.member_pay_success);
            descView.setText(R.string.member_pay_success);
        } else if (tradeStatus == 0) {
            iconView.setImageResource(R.drawable.member_pay_failure);
            descView.setText(R.string.member_pay_failure);
        }

        tipView.setText(payDesc);
    }

    /**
     * Puts both responses into the intent as serializable extras under the keys that initData
     * reads.
     */
    public static void start(Activity activity, CheckPayResultResponse response, ToPayResponse payInfo) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("PAY_RESULT", response);
        intent.putExtra("PAY_INFO_RESPONSE", payInfo);
        activity.startActivity(intent);
    }

}
