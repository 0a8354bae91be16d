/*
 * Resets the obtain-code button: it clears codeSent, re-enables the button only when the trimmed
 * phone text is exactly 13 characters long, and restores the resend-code label.
 */
package com.brisaren.bizbase.biz.login.yzm;

import com.brisaren.bizbase.R;

import io.reactivex.functions.Action;

class ResendCompleteAction implements Action {
    final YzmLoginActivity activity;

    ResendCompleteAction(YzmLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.codeSent = false;
        if (activity.phoneEdit.getText().toString().trim().length() == 13) {
            activity.obtainCodeButton.setEnabled(true);
        }
        activity.obtainCodeButton.setText(activity.getResources().getString(R.string.resend_verification_code));
    }
}
