/*
 * Clears the activity's codeSent flag on any error it receives; the throwable is neither logged
 * nor rethrown.
 */
package com.brisaren.bizbase.biz.login.yzm;

import io.reactivex.functions.Consumer;

class LoginErrorConsumer implements Consumer<Throwable> {
    final YzmLoginActivity activity;

    LoginErrorConsumer(YzmLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        activity.codeSent = false;
    }
}
