/*
 * Single result hook: a channel reports an int code and an optional PaypalEntry.
 */
package com.brisaren.base.payment.callback;

import com.brisaren.base.pay.paymode.PaypalEntry;

public interface PayCallback {
    void onResult(int code, PaypalEntry pay);
}
