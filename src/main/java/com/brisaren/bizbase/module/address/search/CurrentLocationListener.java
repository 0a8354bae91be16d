/*
 * Receives the result of the location request made in AddressSearchPresenter.requestLocation. It
 * stores the location on the presenter and starts a nearby POI search around it, using its address
 * as the title. Start and failure events are ignored.
 */
package com.brisaren.bizbase.module.address.search;

import com.brisaren.base.map.common.LocationInfo;
import com.brisaren.base.map.common.LocationListener;

/**
 * 定位
 */
class CurrentLocationListener implements LocationListener {
    final AddressSearchPresenter search;

    CurrentLocationListener(AddressSearchPresenter addressSearchPresenter) {
        search = addressSearchPresenter;
    }

    @Override
    public void onLocationStart() {
    }

    @Override
    public void onLocationChanged(LocationInfo locationInfo) {
        // Null results are ignored. The location is stored before searching because addFixedItems
        // later reads currentLocation.
        if (locationInfo != null) {
            search.currentLocation = locationInfo;
            search.searchNearby(search.context, locationInfo.getLongitude(), locationInfo.getLatitude(), locationInfo.getAddress());
        }
    }

    @Override
    public void onLocationFailed() {
    }
}
