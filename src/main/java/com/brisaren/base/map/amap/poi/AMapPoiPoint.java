/*
 * Holds a coordinate as an AMap LatLonPoint and reads latitude and longitude back from it for the
 * app's PoiPoint interface.
 */
package com.brisaren.base.map.amap.poi;

import com.amap.api.services.core.LatLonPoint;
import com.brisaren.base.map.common.poi.PoiPoint;

/**
 * 功能：高德地图定位对象
 */
public class AMapPoiPoint implements PoiPoint {

    private LatLonPoint point;

    private Double latitude;

    private Double longitude;

    public AMapPoiPoint(Double latitude, Double longitude) {
        // The Double arguments are unboxed here, so a null latitude or longitude throws
        // NullPointerException.
        point = new LatLonPoint(latitude, longitude);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        if (point != null) {
            return point.getLatitude();
        }
        return 0;
    }

    @Override
    public double getLongitude() {
        if (point != null) {
            return point.getLongitude();
        }
        return 0;
    }
}
