/*
 * Button listener for the cancel choice of the location-permission prompt. It only closes the
 * dialog and does nothing else.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final LocationPermissionCallback callback;

    CancelDialogListener(LocationPermissionCallback ca) {
        callback = ca;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
