/*
 * Dialog button handler for StoreDetailActivity whose click only dismisses the dialog, leaving the
 * activity's state untouched.
 */
package com.brisaren.store.activity.store;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final StoreDetailActivity activity;

    DismissDialogListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
