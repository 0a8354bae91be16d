/*
 * Acts on the result of the location permission request started from the GPS prompt. When
 * permission is granted and GPS is on, the city is located. When it is granted but GPS is off,
 * location settings open. When it is refused, a dialog offers cancel or the app settings page.
 */
package com.brisaren.store.home;

import com.brisaren.base.permission.BooleanCallback;
import com.brisaren.store.R;

class LocationPermissionCallback implements BooleanCallback {

    final LocationPermissionDialogListener owner;

    LocationPermissionCallback(LocationPermissionDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            if (owner.fragment.isGpsAndPermissionOn()) {
                owner.fragment.requestCityLocation();
            } else {
                owner.fragment.openLocationSettings();
            }
        } else {
            owner.fragment.showConfirmWithButtons(owner.fragment.getString(R.string.gps_hint_title), owner.fragment.getString(R.string.cancel), owner.fragment.getString(R.string.confirm), new GpsCancelListener(this), new GpsSettingsClickListener(this));
        }
    }
}
