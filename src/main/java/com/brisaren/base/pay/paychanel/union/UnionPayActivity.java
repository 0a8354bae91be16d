package com.brisaren.base.pay.paychanel.union;

import com.brisaren.base.pay.paychanel.android.AndroidPayActivity;

/**
 * Billing stand-in for this pay channel, whose SDK is not part of the app: as
 * {@link AndroidPayActivity}, it takes no payment, says so, and answers unpaid (cancelled).
 */
public class UnionPayActivity extends AndroidPayActivity {
}
