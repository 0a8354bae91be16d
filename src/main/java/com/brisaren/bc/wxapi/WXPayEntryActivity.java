/*
 * Receives the WeChat Pay SDK's payment result. It reduces that result to success or failure and
 * reports it to the rest of the app by local broadcast. onCreate and onNewIntent both pass the
 * incoming intent to the SDK, which calls back onResp. onResp logs the raw code, records analytics
 * events, and calls finishWithResult, which broadcasts and closes the activity.
 */
package com.brisaren.bc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brisaren.base.monitor.umeng.UmengAnalytics;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.payment.manager.PayManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    /**
     * Only receivers registered with the same LocalBroadcastManager and this action string get the
     * result, as the int extra "result".
     */
    private void finishWithResult(int result) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        Intent intent = new Intent();
        intent.setAction("com.ucar.basecommon.pay.paytype.weixin.ACTION_WEIXIN_PAY_FINISH");
        intent.putExtra("result", result);
        localBroadcastManager.sendBroadcast(intent);

        // The activity finishes right after broadcasting, so it never stays on screen after a
        // result.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The app id comes from PayManager and must match the one used to start the payment, or
        // the SDK may not deliver the response here.
        api = WXAPIFactory.createWXAPI(this, PayManager.getInstance().getWxAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so a later getIntent() sees the latest payment
        // response.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The raw errCode and errStr are kept in the log and in analytics, because the broadcast
        // keeps only success or failure.
        LogUtils.logMessage("---- mm pay errCode:" + resp.errCode + " errStr:" + resp.errStr);
        UmengAnalytics.getInstance().onEventWithParams(RApplication.getInstance(), "ZF_weixin_result", "---- mm pay errCode:" + resp.errCode + " errStr:" + resp.errStr);
        // 0 支付成功, -1 支付失败
        int result;
        // Only errCode 0 counts as success; cancellation and every other code become -1.
        if (resp.errCode == 0) {
            result = 0;
        } else {
            result = -1;
        }
        UmengAnalytics.getInstance().onEvent(WXPayEntryActivity.this, "weixinpay--resp.errCode:" + resp.errCode);
        finishWithResult(result);
    }

}
