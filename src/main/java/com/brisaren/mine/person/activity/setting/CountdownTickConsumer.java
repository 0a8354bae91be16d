/*
 * On each countdown tick, writes the seconds left onto the obtain-code button.
 */
package com.brisaren.mine.person.activity.setting;

import com.brisaren.mine.R;

import io.reactivex.functions.Consumer;

class CountdownTickConsumer implements Consumer<Long> {

        final SettingPasswordActivity activity;
        CountdownTickConsumer(SettingPasswordActivity activity) {
            this.activity = activity;
        }
        @Override
        public void accept(Long aLong) {
            if (!activity.countdownDisposable.isDisposed()) {
                // Ticks run from 1 to 60, so the label goes from 59 down to 0, each time followed
                // by the resend suffix. For example, tick 1 shows "59" plus the suffix.
                activity.obtainCodeButton.setText(60 - aLong + activity.getResources().getString(R.string.biz_base_pay_resend));
            }
        }
}
