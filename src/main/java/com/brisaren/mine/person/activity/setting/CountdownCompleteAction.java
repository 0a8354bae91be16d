/*
 * Runs when the resend countdown ends. It clears codeSending and re-enables the obtain-code button
 * with resend text, so the user can request another code.
 */
package com.brisaren.mine.person.activity.setting;

import com.brisaren.mine.R;

import io.reactivex.functions.Action;

class CountdownCompleteAction implements Action {
    final SettingPasswordActivity activity;

    CountdownCompleteAction(SettingPasswordActivity activity) {
        this.activity =activity;
    }

    @Override
    public void run() throws Exception {
        activity.codeSending = false;
        activity.obtainCodeButton.setEnabled(true);
        activity.obtainCodeButton.setText(activity.getResources().getString(R.string.resend_verification_code));
    }
}
