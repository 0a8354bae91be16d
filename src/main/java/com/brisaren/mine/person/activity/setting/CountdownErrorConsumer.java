/*
 * Clears the activity's codeSending flag when the resend countdown stream reports an error.
 */
package com.brisaren.mine.person.activity.setting;

import io.reactivex.functions.Consumer;

class CountdownErrorConsumer implements Consumer<Throwable> {
    final SettingPasswordActivity activity;
    CountdownErrorConsumer(SettingPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        activity.codeSending = false;
    }
}
