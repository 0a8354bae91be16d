/*
 * Handles the confirm button of the login-password dialog. It opens SettingPasswordActivity for a
 * result from the owning screen, then dismisses the dialog.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.DialogInterface;

class AccountManageConfirmListener implements DialogInterface.OnClickListener{
    final AccountManageActivity activity;

    AccountManageConfirmListener(AccountManageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingPasswordActivity.launchForResult(activity);
        dialog.dismiss();
    }
}
