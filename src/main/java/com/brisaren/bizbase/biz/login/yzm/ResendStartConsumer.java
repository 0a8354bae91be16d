/*
 * Disables the activity's obtain-code button whenever it receives a Disposable;
 * ResendCompleteAction re-enables it when the phone text is 13 characters long.
 */
package com.brisaren.bizbase.biz.login.yzm;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class ResendStartConsumer implements Consumer<Disposable> {
    final YzmLoginActivity activity;

    ResendStartConsumer(YzmLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        activity.obtainCodeButton.setEnabled(false);
    }
}
