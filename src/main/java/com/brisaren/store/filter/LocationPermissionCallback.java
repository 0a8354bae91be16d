/*
 * Handles the location permission result for SortPopup: if permission is granted and location is
 * still unavailable, it opens the system location settings; a denial does nothing.
 */
package com.brisaren.store.filter;

import com.brisaren.base.permission.BooleanCallback;
import com.brisaren.bizbase.store.location.CityLocator;

class LocationPermissionCallback implements BooleanCallback {

    final SortPopup popup;

    LocationPermissionCallback(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onResult(boolean b) {
        if (b
                &&
                !CityLocator.getInstance(popup.context).isLocationAvailable()) {
            popup.openLocationSettings();
        }
    }
}
