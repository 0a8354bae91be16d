/*
 * Closes the login-password dialog on AccountManageActivity without any other effect.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.DialogInterface;

class AccountManageCancelListener implements DialogInterface.OnClickListener {
    final AccountManageActivity activity;

    AccountManageCancelListener(AccountManageActivity activity) {
        this.activity =activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
