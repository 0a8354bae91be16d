/*
 * Error hook of the verification-code countdown stream in YzmBindActivity; it clears the
 * activity's countingDown flag when the countdown fails.
 */
package com.brisaren.bizbase.biz.login.bindphone.activity;

import io.reactivex.functions.Consumer;

class CountdownErrorConsumer implements Consumer<Throwable> {

    final YzmBindActivity activity;

    CountdownErrorConsumer(YzmBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The get-code button is not re-enabled here; PhoneNumberWatcher can enable it on the next
        // phone edit once countingDown is false.
        activity.countingDown = false;
    }
}
