/*
 * Closes the account-deletion confirmation dialog and sends no request, leaving the account as it
 * is.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.DialogInterface;

class UnregisterCancelListener implements DialogInterface.OnClickListener {
    final UnRegisterAccountActivity activity;

    UnregisterCancelListener(UnRegisterAccountActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
