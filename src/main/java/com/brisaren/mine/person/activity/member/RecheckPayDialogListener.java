/*
 * Positive-button handler for the pay-check dialog: it closes the dialog and then asks the member
 * center to query the payment result once.
 */
package com.brisaren.mine.person.activity.member;

import android.content.DialogInterface;

class RecheckPayDialogListener implements DialogInterface.OnClickListener {
    final MemberCenterActivity activity;

    RecheckPayDialogListener(MemberCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.checkPayResult();
    }
}
