/*
 * Exposes an AMap location result through the app's LocationInfo interface, reading latitude,
 * longitude and city from the wrapped location on each call.
 */
package com.brisaren.base.map.amap;

import com.amap.api.location.AMapLocation;
import com.brisaren.base.map.common.LocationInfo;

/**
 * 功能：高德定位结果类
 */
public class AMapLocationInfo implements LocationInfo {

    public AMapLocation location;

    public AMapLocationInfo(AMapLocation location) {
        this.location = location;
    }

    @Override
    public double getLatitude() {
        if (location != null) {
            return location.getLatitude();
        }
        return 0;
    }

    @Override
    public double getLongitude() {
        if (location != null) {
            return location.getLongitude();
        }
        return 0;
    }

    @Override
    public String getAddress() {
        if (location != null) {
            // The address reported is the city field only; an empty string stands in when there is
            // no location.
            return location.getCity();
        }
        return "";
    }
}
