/*
 * Dialog button handler whose only action is dismissing the dialog it was clicked in, leaving the
 * store detail screen unchanged.
 */
package com.brisaren.store.activity.store;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final StoreDetailActivity activity;

    DismissClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
