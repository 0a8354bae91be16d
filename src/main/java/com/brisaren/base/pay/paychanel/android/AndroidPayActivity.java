package com.brisaren.base.pay.paychanel.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.brisaren.base.R;
import com.brisaren.base.payment.callback.PayCallback;
import com.brisaren.base.payment.manager.PayManager;

/**
 * Billing stand-in for this pay channel, whose SDK is not part of the app: it takes no payment,
 * says so, and answers unpaid (cancelled) to the payment in progress.
 */
public class AndroidPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, R.string.pay_channel_unavailable, Toast.LENGTH_SHORT).show();
        PayCallback callback = PayManager.getInstance().getCallback();
        if (callback != null) {
            callback.onResult(-1, null);
        }
        finish();
    }
}
