/*
 * Adapts the app's PoiItem interface onto an AMap services PoiItem built from an id, a point, a
 * title and a snippet. The AMap item exists only when a non-null point was given; otherwise every
 * getter returns null and every setter does nothing. Setters fill in the extra address fields
 * after construction, as AMapPoiResult and AMapPoiSearchListener do when copying search results.
 */
package com.brisaren.base.map.amap.poi;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.brisaren.base.map.common.poi.PoiPoint;

/**
 * 功能：高德地图Poi单体类
 */
public class AMapPoiItem implements com.brisaren.base.map.common.poi.PoiItem {

    /**
     * Null when the constructor got no point; every member checks it first.
     */
    private PoiItem poiItem;

    public AMapPoiItem(String poiId, PoiPoint point, String title, String snippet) {
        if (point != null) {
            // The coordinates are copied as plain doubles, so the AMap item does not follow later
            // changes to the passed PoiPoint.
            LatLonPoint latLonPoint = new LatLonPoint(point.getLatitude(), point.getLongitude());
            poiItem = new PoiItem(poiId, latLonPoint, title, snippet);
        }
    }

    @Override
    public PoiPoint getLatLng() {
        if (poiItem != null) {
            // Each call builds a new AMapPoiPoint from the stored coordinates instead of returning
            // the point that was passed in.
            return new AMapPoiPoint(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        }
        return null;
    }

    @Override
    public String getPoiId() {
        if (poiItem != null) {
            return poiItem.getPoiId();
        }
        return null;
    }

    @Override
    public String getAdCode() {
        if (poiItem != null) {
            return poiItem.getAdCode();
        }
        return null;
    }

    @Override
    public String getCityName() {
        if (poiItem != null) {
            return poiItem.getCityName();
        }
        return null;
    }

    public void setCityName(String cityName) {
        if (poiItem != null) {
            poiItem.setCityName(cityName);
        }
    }

    public void setProvinceName(String provinceName) {
        if (poiItem != null) {
            poiItem.setProvinceName(provinceName);
        }
    }

    public void setTypeDes(String typeDes) {
        if (poiItem != null) {
            poiItem.setTypeDes(typeDes);
        }
    }

    @Override
    public String getSnippet() {
        if (poiItem != null) {
            return poiItem.getSnippet();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (poiItem != null) {
            return poiItem.getTitle();
        }
        return null;
    }

    public void setAdCode(String adCode) {
        if (poiItem != null) {
            poiItem.setAdCode(adCode);
        }
    }

    public void setAdName(String adName) {
        if (poiItem != null) {
            poiItem.setAdName(adName);
        }
    }

    public void setCityCode(String cityCode) {
        if (poiItem != null) {
            poiItem.setCityCode(cityCode);
        }
    }
}
