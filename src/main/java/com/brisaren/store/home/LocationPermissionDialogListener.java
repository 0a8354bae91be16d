/*
 * Settings-button handler for StoreListFragment's GPS prompt. After dismissing, it opens location
 * settings if fine location is already granted; otherwise it requests the permission and lets
 * LocationPermissionCallback choose the next step.
 */
package com.brisaren.store.home;

import android.content.DialogInterface;

class LocationPermissionDialogListener implements DialogInterface.OnClickListener {

    final StoreListFragment fragment;

    LocationPermissionDialogListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (fragment.hasLocationPermission()) {
            fragment.openLocationSettings();
        } else {
            fragment.requestLocation(new LocationPermissionCallback(this));
        }
    }

}
