/*
 * Receiver for the payment-finished broadcast: it reads the int extra "result", using -100 when
 * that extra is absent, hands it to the payer's callback, and then unregisters so that each
 * registration handles one broadcast.
 */
package com.brisaren.base.payment.channel.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WxResultReceiver extends BroadcastReceiver {
    final WxPayer wxPayer;

    WxResultReceiver(WxPayer payer) {
        this.wxPayer = payer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int result = intent.getIntExtra("result", -100);
        wxPayer.callback.onResult(result, null);
        wxPayer.unregister();
    }
}
