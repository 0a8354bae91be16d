package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask (alipaysdk-android), a billing service: the real one hands the
 * order to the Alipay app or Alipay's own web cashier, neither of which can be reached here. This
 * one takes no payment: every pay call ends unpaid, reported as the user's cancel (6001).
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers in the SDK's result format: resultStatus={...};memo={...};result={...}. */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
