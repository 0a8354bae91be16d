/*
 * Skip button handler: goes home at once unless DeviceUtils reports a rapid repeat click;
 * launchHome's own flag still blocks a second launch.
 */
package com.brisaren.bc.splash;

import android.view.View;

import com.brisaren.base.device.DeviceUtils;

class SplashClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        if (!DeviceUtils.isRapidClick()) {
            activity.goToHome();
        }
    }
}
