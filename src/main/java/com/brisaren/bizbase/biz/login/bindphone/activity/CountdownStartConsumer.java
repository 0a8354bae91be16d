/*
 * Subscribe hook of the countdown stream: disables the get-code button as soon as the countdown
 * subscribes, before the first tick, so another code cannot be requested meanwhile.
 */
package com.brisaren.bizbase.biz.login.bindphone.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class CountdownStartConsumer implements Consumer<Disposable> {

    final YzmBindActivity activity;

    CountdownStartConsumer(YzmBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        activity.getCodeButton.setEnabled(false);
    }
}
