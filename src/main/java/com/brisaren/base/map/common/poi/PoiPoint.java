package com.brisaren.base.map.common.poi;

/**
 * Coordinate pair of a POI, as returned by PoiItem.getLatLng.
 */
public interface PoiPoint {
    double getLatitude();
    double getLongitude();
}
