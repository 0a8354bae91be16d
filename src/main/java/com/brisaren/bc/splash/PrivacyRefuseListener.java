/*
 * Refuse button of the privacy tip dialog: records the refusal, finishes the splash screen and
 * ends the whole process through RApplication, so the app cannot be used without agreeing.
 */
package com.brisaren.bc.splash;

import android.content.DialogInterface;

import com.brisaren.base.application.RApplication;
import com.brisaren.bc.splash.privacy.PrivacyAgreement;

class PrivacyRefuseListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PrivacyRefuseListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PrivacyAgreement.setPrivacyAgreed(false);
        activity.finish();
        RApplication.getInstance().exitProcess();
    }
}
