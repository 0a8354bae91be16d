/*
 * Agree button of the privacy statement dialog: closes the dialog, starts the logger when the
 * application is a BcApp, records consent in PrivacyAgreement, then starts the splash flow.
 */
package com.brisaren.bc.splash;

import android.content.DialogInterface;

import com.brisaren.base.application.RApplication;
import com.brisaren.bc.application.BcApp;
import com.brisaren.bc.splash.privacy.PrivacyAgreement;

class PrivacyAgreeListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyAgreeListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        RApplication rApplication = RApplication.getInstance();
        if (rApplication instanceof BcApp) {
            ((BcApp) rApplication).initLogger();
        }
        PrivacyAgreement.setPrivacyAgreed(true);
        // Creates the pictures directory that loadAdImage later reads from, then starts the splash
        // image and countdown.
        activity.createPicturesDirThenStart();
    }
}
