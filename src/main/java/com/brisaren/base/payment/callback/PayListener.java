/*
 * Caller-facing outcome hooks; PayManager.dispatchResult picks one of them per result code.
 */
package com.brisaren.base.payment.callback;

import com.brisaren.base.pay.paymode.PaypalEntry;

public interface PayListener {
    void onFailure(PaypalEntry paypalEntry);

    void onSuccess();

    void onCancel();
}
