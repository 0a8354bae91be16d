/*
 * Cancel-button handler for the dialog shown after location permission is refused; it closes the
 * dialog and starts nothing else.
 */
package com.brisaren.store.home;

import android.content.DialogInterface;

class GpsCancelListener implements DialogInterface.OnClickListener {

    final LocationPermissionCallback owner;

    GpsCancelListener(LocationPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
