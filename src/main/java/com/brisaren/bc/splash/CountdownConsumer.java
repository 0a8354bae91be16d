/*
 * Handles each countdown tick from SplashActivity: it loads the ad image on the first tick and
 * shows the remaining seconds on the skip button.
 */
package com.brisaren.bc.splash;

import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class CountdownConsumer implements Consumer<Long> {
    final SplashActivity activity;

    CountdownConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    // 开屏页倒计时
    @Override
    public void accept(Long time) throws Exception {
        Disposable countDownDisposable = activity.countdownDisposable;
        // Ticks that arrive after the countdown was disposed, such as after onDestroy, are
        // ignored.
        if (!countDownDisposable.isDisposed()) {
            if (time.longValue() == 0L) {
                activity.loadAdImage();
            }
            activity.skipView.setVisibility(View.VISIBLE);
            // intervalRange emits 0, 1 and 2, so the label counts 3, 2, 1; for example, tick 1
            // gives 3 - 1 = 2.
            activity.skipView.setText("跳过 (" + (3L - time.longValue()) + ")");
        }
    }
}
