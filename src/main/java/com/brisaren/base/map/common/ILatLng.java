package com.brisaren.base.map.common;

/**
 * A latitude and longitude pair, independent of the map SDK.
 */
public class ILatLng {
    public final double latitude;
    public final double longitude;

    public ILatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
