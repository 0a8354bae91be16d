/*
 * Worker body that calls the Alipay SDK with the payer's order string, logs and reports the raw
 * result, parses resultStatus into the payer, then posts notifyResult to the payer's handler.
 */
package com.brisaren.base.payment.channel.alipay;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.brisaren.base.R;
import com.brisaren.base.monitor.umeng.UmengAnalytics;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.toast.ToastUtils;

class AlipayTask implements Runnable {
    final AlipayPayer payer;

    AlipayTask(AlipayPayer payer) {
        this.payer = payer;
    }

    @Override
    public void run() {

        PayTask alipay = new PayTask(payer.activity);
        LogUtils.logMessage("payinfo:" + payer.payInfo);
        payer.handler.sendEmptyMessage(0);
        try {
            // PayTask.pay blocks until the SDK returns, which is why it runs on the thread started
            // by AlipayPayer.pay.
            String result = alipay.pay(payer.payInfo, true);
            UmengAnalytics.getInstance().onEventWithParams(payer.activity, "ZF_zhifubao_result", result);
            LogUtils.logMessage("pay_result:" + result);
            // An empty result returns without posting, so the callback is never called.
            if (TextUtils.isEmpty(result)) {
                return;
            }

            // Items are split on ";"; if several start with "resultStatus", the last one wins.
            String[] list = result.split(";");
            for (String item : list) {
                if (item.startsWith("resultStatus")) {
                    payer.resultStatus = payer.extractField(item, "resultStatus");
                }
            }
            payer.handler.post(new ResultPoster(this));
        } catch (SecurityException e) {
            UmengAnalytics.getInstance().onEventWithParams(payer.activity, "zfb_securityexception", e);
            ToastUtils.showText(payer.activity.getString(R.string.sdk_pay_zfb_error_des));
        }
    }

}
