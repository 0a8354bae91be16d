/*
 * Dialog button handler that only closes the dialog it belongs to; HomeActivity uses it for the
 * notification dialog's cancel button.
 */
package com.brisaren.bc.home;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
    final HomeActivity activity;

    DismissClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
