/*
 * Button on the privacy tip dialog that goes back to the privacy statement dialog, showing the new
 * dialog before dismissing the current one.
 */
package com.brisaren.bc.splash;

import android.content.DialogInterface;

class PrivacyStatementListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyStatementListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showPrivacyStatement();
        dialogInterface.dismiss();
    }
}
