/*
 * Handles edits of the verification-code field. It bolds the text when non-empty and has the
 * activity recompute the complete button from the trimmed password and code. Unlike the password
 * watcher, it restricts no characters, and it implements TextWatcher directly with the two earlier
 * callbacks left empty.
 */
package com.brisaren.mine.person.activity.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PasswordVerificationWatcher  implements TextWatcher{

    final SettingPasswordActivity activity;
    PasswordVerificationWatcher(SettingPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String verification = activity.verificationInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();

        if (!TextUtils.isEmpty(verification)) {
            activity.verificationInput.getPaint().setFakeBoldText(true);
        } else {
            activity.verificationInput.getPaint().setFakeBoldText(false);
        }

        activity.updateCompleteEnabled(password, verification);

    }
}
