/*
 * Button on the privacy statement dialog that switches to the privacy tip dialog, showing it
 * before dismissing the statement.
 */
package com.brisaren.bc.splash;

import android.content.DialogInterface;

class PrivacyTipListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyTipListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showPrivacyTip();
        dialogInterface.dismiss();
    }
}
