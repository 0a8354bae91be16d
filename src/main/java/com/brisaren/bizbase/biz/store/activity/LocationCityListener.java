/*
 * Receives a located city, and when the city has a name, sets and shows the tip label and writes
 * the name into the activity's location text view.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.view.View;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.location.CityLocator;

class LocationCityListener implements CityLocator.LocationCallback {
    final SelectCityActivity activity;

    LocationCityListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override // com.brisaren.bizbase.store.location.CityLocator.LocationCallback
    public void onLocated(CityBean city, String error) {
        // A null city or an empty name leaves both views untouched, and the error string is never
        // read.
        if (city == null || StringUtils.isEmpty(city.getName())) {
            return;
        }
        // The tip label is filled and made visible only once a usable city arrives.
        this.activity.locationTipText.setText("当前定位城市");
        this.activity.locationTipText.setVisibility(View.VISIBLE);
        this.activity.locationText.setText(city.getName());
    }
}
