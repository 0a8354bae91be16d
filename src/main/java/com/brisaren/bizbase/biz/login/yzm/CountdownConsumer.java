/*
 * Consumes countdown ticks and writes the seconds left, followed by the resend label, onto the
 * activity's obtain-code button while the countdown is live.
 */
package com.brisaren.bizbase.biz.login.yzm;

import com.brisaren.bizbase.R;

import io.reactivex.functions.Consumer;

class CountdownConsumer implements Consumer<Long> {
    final YzmLoginActivity activity;

    CountdownConsumer(YzmLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long atLong) {
        if (!activity.countdownDisposable.isDisposed()) {
            // Tick 15 gives 60 - 15 = 45, then the label.
            activity.obtainCodeButton.setText((60 - atLong) + activity.getResources().getString(R.string.biz_base_pay_resend));
        }

    }
}
