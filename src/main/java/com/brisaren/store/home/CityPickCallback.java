/*
 * Takes a city from the city locator and passes it to the owning list fragment's city-selected
 * handler; the status string is not used.
 */
package com.brisaren.store.home;

import com.brisaren.bizbase.store.location.CityLocator;
import com.brisaren.bizbase.config.model.CityBean;

class CityPickCallback implements CityLocator.LocationCallback {


    final StoreListFragment owner;

    CityPickCallback(StoreListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLocated(CityBean city, String status) {
        owner.handleCitySelected(city);
    }
}
