/*
 * Confirm-button listener of the location-permission prompt. It opens this app's system settings
 * page through the callback's activity, then closes the dialog.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.content.DialogInterface;

class SettingsDialogListener implements DialogInterface.OnClickListener {

    final LocationPermissionCallback callback;

    SettingsDialogListener(LocationPermissionCallback ca) {
        callback = ca;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.openAppSettings();
        dialog.dismiss();
    }
}
