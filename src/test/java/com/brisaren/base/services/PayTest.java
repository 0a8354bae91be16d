/*
 * Calls the pay manager's Alipay entry with an order string and a listener that records which of
 * its three hooks fire. It then polls for up to about 2 seconds while idling the main looper. The
 * test expects exactly one cancel and nothing else.
 */
package com.brisaren.base.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brisaren.base.pay.paymode.PaypalEntry;
import com.brisaren.base.payment.callback.PayListener;
import com.brisaren.base.payment.manager.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A pay call can't complete here: it ends unpaid and the listener hears so. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    static class RecordingListener implements PayListener {
        /**
         * Holds the hook names in call order. Because its toString is compared, both the order and
         * the count matter.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onFailure(PaypalEntry paypalEntry) {
            heard.add("failure");
        }

        @Override
        public void onSuccess() {
            heard.add("success");
        }

        @Override
        public void onCancel() {
            heard.add("cancel");
        }
    }

    @Test
    public void alipayPaymentEndsCancelled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingListener listener = new RecordingListener();
        PayManager.getInstance().payByAlipay(activity, "app_id=1&biz_content={\"out_trade_no\":\"42\"}", listener);
        // The pay task runs on a worker thread and posts its result to the main thread.
        for (int i = 0; i < 100 && listener.heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A failure, a success or a second callback would change this string and fail the test.
        assertEquals("[cancel]", listener.heard.toString());
    }
}
