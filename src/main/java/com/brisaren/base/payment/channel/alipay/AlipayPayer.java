/*
 * Runs an Alipay payment off the calling thread and reports the outcome through a PayCallback. pay
 * starts an AlipayTask on a new thread; the task stores the parsed status in resultStatus and
 * posts a ResultPoster to handler, so notifyResult runs on the thread that built this object. That
 * thread needs a Looper, because handler is created with the no-argument Handler constructor
 * during construction.
 */
package com.brisaren.base.payment.channel.alipay;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.brisaren.base.R;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.payment.callback.PayCallback;

public class AlipayPayer {
    String payInfo;
    Activity activity;
    String resultStatus;
    Handler handler = new ResultHandler(this);
    private PayCallback callback;

    public AlipayPayer(Activity activity, String payInfo, PayCallback callback) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.callback = callback;
    }

    /**
     * Only status "9000" counts as success (code 0). Any other value, including null when no
     * resultStatus item was found, reports -1, which PayManager treats as a cancel. Exceptions
     * thrown by the callback are caught and printed.
     */
    final void notifyResult() {
        boolean isSuccess = false;
        String resultInfo = "";
        if (TextUtils.equals(resultStatus, "9000")) {
            isSuccess = true;
        } else {
            // "8000" and "6002" also show the confirming toast before the -1 report.
            if (TextUtils.equals(resultStatus, "8000")) {
                resultInfo = activity.getString(R.string.sdk_pay_result_confirming);
            } else if (TextUtils.equals(resultStatus, "6002")) {
                resultInfo = activity.getString(R.string.sdk_pay_result_confirming);
            }
        }
        try {
            if (isSuccess) {
                activity.setResult(Activity.RESULT_OK);
                if (!TextUtils.isEmpty(resultInfo)) {
                    ToastUtils.showText(resultInfo);
                }
                callback.onResult(0, null);
            } else {
                if (!TextUtils.isEmpty(resultInfo)) {
                    ToastUtils.showText(resultInfo);
                }
                callback.onResult(-1, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty payInfo starts nothing, so the callback never fires.
     */
    public void pay() {
        if (!TextUtils.isEmpty(payInfo)) {
            Thread payThread = new Thread(new AlipayTask(this));
            payThread.start();
        }
    }

    /**
     * Takes the text between "field={" and the last "}"; e.g. "resultStatus={9000}" gives start 14
     * and end 18, returning "9000".
     */
    final String extractField(String response, String field) {
        String targetField = field + "={";
        int startIndex = response.indexOf(targetField) + targetField.length();
        int endIndex = response.lastIndexOf("}");
        String extractedContent = response.substring(startIndex, endIndex);

        return extractedContent;
    }
}
