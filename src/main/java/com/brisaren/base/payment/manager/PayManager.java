/*
 * Singleton entry point that records one payment's state (activity, order string, type,
 * PayInfoEntry, listener), starts the matching channel and turns its result code into a
 * PayListener call. payByWechat and payByAlipay feed startPay, which builds a PayCallbackAdapter
 * bound to this instance and hands it to the channel. The channel later calls dispatchResult
 * through that adapter. Most results end in reset, which clears the singleton so the next
 * getInstance creates a fresh manager.
 */
package com.brisaren.base.payment.manager;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.pay.paychanel.android.AndroidPayActivity;
import com.brisaren.base.pay.paychanel.paypal.PayPalActivity;
import com.brisaren.base.pay.paychanel.union.UnionPayActivity;
import com.brisaren.base.pay.paymode.PayInfoEntry;
import com.brisaren.base.pay.paymode.PaypalEntry;
import com.brisaren.base.payment.callback.PayCallback;
import com.brisaren.base.payment.callback.PayListener;
import com.brisaren.base.payment.channel.alipay.AlipayPayer;
import com.brisaren.base.payment.channel.wechat.WxPayer;

public class PayManager {
    private static volatile PayManager instance;

    private PayCallback callback;
    private int payType;
    private Activity activity;
    private String payInfo;
    private PayListener listener;
    private PayInfoEntry payInfoEntry = new PayInfoEntry();

    /**
     * After reset sets instance to null, this returns a new PayManager with a new PayInfoEntry; a
     * manager replaced this way still gets its own result through its adapter.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                instance = new PayManager();
            }
            return instance;
        }

        return instance;
    }

    public String getWxAppId() {
        return payInfoEntry.WX_APP_ID;
    }

    /**
     * Only the static reference and activity are cleared; listener and callback stay on this
     * object.
     */
    public void reset() {
        setInstance(null);
        activity = null;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void payByWechat(Activity activity, String appId, PayReq payReq, PayListener listener) {
        // Needed because payByAlipay stores a null payInfoEntry through startPay.
        if (payInfoEntry == null) {
            payInfoEntry = new PayInfoEntry();
        }
        payInfoEntry.WX_APP_ID = appId;
        payInfoEntry.payReq = payReq;
        // WeChat passes an empty payInfo because the order data travels in payReq.
        startPay(activity, "", 2, payInfoEntry, listener);
    }

    public void payByAlipay(Activity activity, String payInfo, PayListener listener) {
        // Alipay needs only the order string, so no PayInfoEntry is passed.
        startPay(activity, payInfo, 3, null, listener);
    }

    // 支付类型: 2 微信, 3 支付宝, 9 银联, 10 PayPal, 11 Android Pay
    private void startPay(Activity activity, String payInfo, int payType, PayInfoEntry payInfoEntry, PayListener listener) {
        // Each call overwrites the previous payment's state, so one manager tracks one payment at
        // a time.
        this.activity = activity;
        this.payInfo = payInfo;
        this.payType = payType;
        // Replaces the field even with null, which payByAlipay passes.
        this.payInfoEntry = payInfoEntry;
        this.listener = listener;
        this.callback = new PayCallbackAdapter(this);
        // Cases 2, 11 and 10 read payInfoEntry, so they need it non-null; case 2 also needs its
        // payReq.
        switch (payType) {
            case 3:
                new AlipayPayer(activity, payInfo, callback).pay();
                break;
            case 2:
                // The base context is passed here; WxPayer registers its receiver on the
                // application context regardless.
                new WxPayer(activity.getBaseContext(), payInfoEntry.payReq, callback).pay();
                break;
            case 11:
                Intent androidIntent = new Intent(activity.getBaseContext(), AndroidPayActivity.class);
                androidIntent.putExtra("payInfo", payInfo);
                androidIntent.putExtra("subPayType", payInfoEntry.payMethods);
                activity.startActivity(androidIntent);
                break;
            case 10:
                Intent paypalIntent = new Intent(activity.getBaseContext(), PayPalActivity.class);
                paypalIntent.putExtra("payInfoEntry", payInfoEntry);
                activity.startActivity(paypalIntent);
                break;
            case 9:
                Intent unionIntent = new Intent(activity.getBaseContext(), UnionPayActivity.class);
                unionIntent.putExtra("payInfo", payInfo);
                activity.startActivity(unionIntent);
                break;
            default:
                LogUtils.logInfo("PayType is worong!");
                break;
        }
    }

    // 结果码: 0 成功, -1 取消, 1 取消且不重置, 2 失败
    final void dispatchResult(int code, PaypalEntry pay) {
        switch (code) {
            case 0:
                if (listener != null) {
                    listener.onSuccess();
                }
                reset();
                break;
            case -1:
                if (listener != null) {
                    listener.onCancel();
                }
                reset();
                break;
            case 1:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case 2:
                if (listener != null) {
                    // pay is null for the Alipay and WeChat channels, which both report null.
                    listener.onFailure(pay);
                }
                reset();
                break;
            default:
                if (listener != null) {
                    listener.onCancel();
                }
                reset();
                break;
        }
    }

    /**
     * Passing null makes the next getInstance build a new manager.
     */
    public static void setInstance(PayManager manager) {
        instance = manager;
    }

}
