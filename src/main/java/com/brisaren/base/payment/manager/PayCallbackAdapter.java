/*
 * Routes every channel result into PayManager.dispatchResult; startPay builds a new one per
 * payment, bound to the manager that started it.
 */
package com.brisaren.base.payment.manager;

import com.brisaren.base.pay.paymode.PaypalEntry;
import com.brisaren.base.payment.callback.PayCallback;

class PayCallbackAdapter implements PayCallback {
    final PayManager manager;

    PayCallbackAdapter(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int code, PaypalEntry pay) {
        manager.dispatchResult(code, pay);
    }
}
