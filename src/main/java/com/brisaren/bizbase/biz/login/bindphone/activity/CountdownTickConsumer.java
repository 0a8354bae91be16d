/*
 * Per-tick hook of the countdown that writes the seconds remaining, followed by a resend label
 * from resources, into the get-code button.
 */
package com.brisaren.bizbase.biz.login.bindphone.activity;

import com.brisaren.bizbase.R;

import io.reactivex.functions.Consumer;

class CountdownTickConsumer implements Consumer<Long> {

    final YzmBindActivity activity;

    CountdownTickConsumer(YzmBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) {

        // Skips the update once the subscription has been disposed, for example after onDestroy.
        if (!activity.countdownDisposable.isDisposed()) {

            // Ticks run from 1 to 60, so the label counts down from 59 to 0; tick 1 shows 59 and
            // tick 60 shows 0.
            activity.getCodeButton.setText((60L - aLong.longValue()) + activity.getResources().getString(R.string.biz_base_pay_resend));
        }
    }
}
