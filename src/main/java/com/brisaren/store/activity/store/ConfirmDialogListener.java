/*
 * Positive-button handler for a StoreDetailActivity dialog: it sends the attention request through
 * the activity, then dismisses the dialog.
 */
package com.brisaren.store.activity.store;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final StoreDetailActivity activity;

    ConfirmDialogListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestAttention();
        dialog.dismiss();
    }
}
