/*
 * Starts a WeChat payment and waits for its result as a local broadcast. pay checks that WeChat is
 * installed and that its supported API level is not below a fixed threshold, showing a toast and
 * returning otherwise. Only after that does it register receiver, register the app id and send
 * payReq. WxResultReceiver later forwards the broadcast's result code to callback and calls
 * unregister.
 */
package com.brisaren.base.payment.channel.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brisaren.base.R;
import com.brisaren.base.monitor.umeng.UmengAnalytics;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.payment.callback.PayCallback;

public class WxPayer {

    private LocalBroadcastManager broadcastManager;
    private PayReq payReq;
    private BroadcastReceiver receiver = new WxResultReceiver(this);
    private Context context;
    PayCallback callback;

    public WxPayer(Context context, PayReq payReq, PayCallback callback) {
        this.context = context;
        this.payReq = payReq;
        this.callback = callback;
    }

    /**
     * 解绑广播
     */
    final void unregister() {
        // Both fields are nulled, so a second call, for example after a repeated broadcast, does
        // nothing.
        if (broadcastManager != null && receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
            broadcastManager = null;
            receiver = null;
        }
    }

    /**
     * 注册广播
     */
    private void register() {
        // The application context keeps the registration independent of the context passed in;
        // LocalBroadcastManager delivers only broadcasts sent inside this process.
        broadcastManager = LocalBroadcastManager
                .getInstance(context.getApplicationContext());
        IntentFilter intentFilter = new IntentFilter(
                "com.ucar.basecommon.pay.paytype.weixin.ACTION_WEIXIN_PAY_FINISH");
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    public void pay() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, payReq.appId, true);
        // Each failed check returns before register, so no receiver is left registered and the
        // callback is never called.
        if (!api.isWXAppInstalled()) {
            UmengAnalytics.getInstance().onEvent(context, "wx_not_install");
            ToastUtils.showText(context.getString(R.string.sdk_pay_not_installed_wx));
            return;
        } else if (api.getWXAppSupportAPI() < 570425345) {
            UmengAnalytics.getInstance().onEvent(context, "wx_not_support");
            ToastUtils.showText(context.getString(R.string.sdk_pay_not_support_wx));
            return;
        }
        int value = api.getWXAppSupportAPI();
        if (value < 570425345) {
            UmengAnalytics.getInstance().onEvent(context, "wx_api_low");
            ToastUtils.showText(context.getString(R.string.sdk_pay_not_wx_low));
            return;
        }
        // Registering before sendReq means that a result broadcast sent right after the request
        // still has a receiver.
        register();

        // The request fields are joined as key=value pairs and sent as an analytics event name.
        String weixinParams = "appId=" + payReq.appId + ";nonceStr=" + payReq.nonceStr + ";packageValue=" + payReq.packageValue + ";prepayId=" + payReq.prepayId + ";partnerId=" + payReq.partnerId + ";sign=" + payReq.sign + ";timeStamp=" + payReq.timeStamp;

        UmengAnalytics.getInstance().onEvent(context, "weixinParams--:" + weixinParams);
        UmengAnalytics.getInstance().onEvent(context, "wx_sdk");
        api.registerApp(payReq.appId);
        api.sendReq(payReq);
    }
}
