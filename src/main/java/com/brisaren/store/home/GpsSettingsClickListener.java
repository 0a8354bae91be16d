/*
 * Confirm-button handler for that same dialog: it reaches the fragment through
 * LocationPermissionCallback and its dialog listener, then opens this app's settings page.
 */
package com.brisaren.store.home;

import android.content.DialogInterface;

class GpsSettingsClickListener implements DialogInterface.OnClickListener {

    final LocationPermissionCallback owner;

    GpsSettingsClickListener(LocationPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.fragment.openAppSettings();
    }
}
