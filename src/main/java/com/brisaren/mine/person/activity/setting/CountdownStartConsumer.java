/*
 * Disables the obtain-code button as soon as the countdown is subscribed. No second code can be
 * requested until CountdownCompleteAction re-enables it.
 */
package com.brisaren.mine.person.activity.setting;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class CountdownStartConsumer implements Consumer<Disposable> {
    final SettingPasswordActivity activity;
    CountdownStartConsumer(SettingPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        activity.obtainCodeButton.setEnabled(false);
    }
}
