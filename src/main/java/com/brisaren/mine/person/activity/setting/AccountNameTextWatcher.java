/*
 * Checks the account name as it is typed on SettingAccountActivity. Edits with non-alphanumeric
 * characters roll back to the last accepted text, which is kept in the activity's lastValidName.
 * The complete button is enabled only at five or more characters.
 */
package com.brisaren.mine.person.activity.setting;

import android.text.Editable;
import android.text.TextUtils;

import com.brisaren.base.lib.util.SimpleTextWatcher;
import com.brisaren.base.device.StringUtils;

class AccountNameTextWatcher extends SimpleTextWatcher {
    final SettingAccountActivity activity;

    AccountNameTextWatcher(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String accountName = s.toString();
        if (!TextUtils.isEmpty(accountName)) {
            activity.accountNameInput.getPaint().setFakeBoldText(true);
            // Example: typing "ab!" after "ab" resets the field to "ab". setText re-enters this
            // method with "ab", and that call sets the button state, which is why this branch
            // returns early.
            if (StringUtils.isAlphanumeric(accountName)) {
                activity.lastValidName = accountName;
            } else {
                activity.accountNameInput.setText(activity.lastValidName);
                activity.accountNameInput.setSelection(activity.lastValidName.length());
                return;
            }
            // "abcd" leaves the button off; "abcde" turns it on.
            if (accountName.length() >= 5) {
                activity.completeButton.setEnabled(true);
            } else {
                activity.completeButton.setEnabled(false);
            }
        } else {
            activity.accountNameInput.getPaint().setFakeBoldText(false);
            activity.completeButton.setEnabled(false);
        }
    }
}
