/*
 * Negative-button handler for the pay-check dialog: it only dismisses the dialog and leaves the
 * member center and its stored payResponse unchanged.
 */
package com.brisaren.mine.person.activity.member;

import android.content.DialogInterface;

class CancelPayDialogListener implements DialogInterface.OnClickListener {
    final MemberCenterActivity activity;

    CancelPayDialogListener(MemberCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
