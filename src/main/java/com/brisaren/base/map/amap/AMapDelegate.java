/*
 * Adapts an AMap map object to the app's LocationMarker interface by holding on to it.
 */
package com.brisaren.base.map.amap;

import com.amap.api.maps.AMap;
import com.brisaren.base.map.common.LocationMarker;

/**
 * 功能：高德地图控制类
 */
public class AMapDelegate implements LocationMarker {

    private AMap map;

    public AMapDelegate(AMap aMap) {
        this.map = aMap;
    }
}
