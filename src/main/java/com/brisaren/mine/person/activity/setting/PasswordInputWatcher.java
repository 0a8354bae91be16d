/*
 * Handles edits of the password field on SettingPasswordActivity. It accepts only alphanumeric
 * input by rolling back to lastValidPassword, bolds non-empty text, then has the activity
 * recompute the complete button from both fields.
 */
package com.brisaren.mine.person.activity.setting;

import android.text.Editable;
import android.text.TextUtils;

import com.brisaren.base.lib.util.SimpleTextWatcher;
import com.brisaren.base.device.StringUtils;

class PasswordInputWatcher extends SimpleTextWatcher {
    final SettingPasswordActivity activity;
    PasswordInputWatcher(SettingPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read trimmed, so surrounding spaces don't count toward the
        // eight-character minimum checked by updateCompleteEnabled.
        String verification =activity.verificationInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();

        if (!TextUtils.isEmpty(password)) {
            activity.passwordInput.getPaint().setFakeBoldText(true);
            // Example: typing "#" after "abc1" resets the field to "abc1" and puts the caret at
            // position 4.
            if (StringUtils.isAlphanumeric(password)) {
                activity.lastValidPassword = password;
            } else {
                activity.passwordInput.setText(activity.lastValidPassword);
                activity.passwordInput.setSelection(activity.lastValidPassword.length());
                return;
            }
        } else {
            activity.passwordInput.getPaint().setFakeBoldText(false);
        }

        // The button is evaluated with the trimmed text read above; a rolled-back field was already
        // evaluated by the re-entered call.
        activity.updateCompleteEnabled(password, verification);
    }
}
