/*
 * Runs when the countdown completes: goes home if the splash is resumed, otherwise sets
 * pendingJump so that onResume makes the jump later.
 */
package com.brisaren.bc.splash;

class SplashTimeoutAction implements io.reactivex.functions.Action {
    final SplashActivity activity;

    SplashTimeoutAction(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() throws Exception {
        boolean resumed = activity.resumed;
        if (resumed) {
            activity.goToHome();
        } else {
            activity.pendingJump = true;
        }
    }
}
