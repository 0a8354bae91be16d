/*
 * Handler owned by AlipayPayer; it runs posted work on the creating thread's Looper and gives
 * messages only base handling.
 */
package com.brisaren.base.payment.channel.alipay;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    final AlipayPayer payer;

    ResultHandler(AlipayPayer payer) {
        this.payer = payer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
