/*
 * Builds the app's ILatLng coordinate either from raw latitude and longitude or from an AMap
 * LatLng, copying its two fields.
 */
package com.brisaren.base.map.amap;

import com.amap.api.maps.model.LatLng;
import com.brisaren.base.map.common.ILatLng;

/**
 * 功能：高德地图坐标封装类
 */
public class AMapLatLngWrapper extends ILatLng {

    public AMapLatLngWrapper(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public AMapLatLngWrapper(LatLng latLng) {
        super(latLng.latitude, latLng.longitude);
    }
}
