/*
 * Handles a location fix for CityLocator. On a fix with a city name, it builds the matched city,
 * stores a separate copy as the locator's currentCity, reports the city to the callback and stops
 * the client. Otherwise it reports null and an empty name.
 */
package com.brisaren.bizbase.store.location;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.config.model.CityBean;

class CityLocationListener implements AMapLocationListener {

    final CityLocator locator;
    final CityLocator.LocationCallback callback;
    final AMapLocationClient locationClient;

    CityLocationListener(CityLocator locator, CityLocator.LocationCallback callback, AMapLocationClient locationClient) {
        this.locator = locator;
        this.callback = callback;
        this.locationClient = locationClient;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
            CityBean city = locator.buildCity(aMapLocation);
            // currentCity gets a name only when the located name ends in 市, and that character is
            // dropped, e.g. 杭州市 gives 杭州; its id comes from the matched city.
            locator.currentCity = new CityBean();
            if (!StringUtils.isEmpty(aMapLocation.getCity())) {
                String cityName = aMapLocation.getCity();
                if ("市".equals(cityName.substring(cityName.length() - 1))) {
                    locator.currentCity.setName(cityName.substring(0, cityName.length() - 1));
                }
            }
            locator.currentCity.setId(city.getId());
            locator.currentCity.setLatitude(Double.toString(aMapLocation.getLatitude()));
            locator.currentCity.setLongitude(Double.toString(aMapLocation.getLongitude()));
            callback.onLocated(city, aMapLocation.getCity());
            // Stops further updates from this client after the first fix that has a city.
            locationClient.stopLocation();
        } else {
            callback.onLocated(null, "");
        }
    }
}
