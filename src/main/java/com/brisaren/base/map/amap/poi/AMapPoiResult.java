/*
 * Turns an AMap POI search result into a list of the app's PoiItem objects. Each call to
 * getPoiItems builds a fresh list, copying the id, point, title, snippet and address fields of
 * every SDK item into a new AMapPoiItem.
 */
package com.brisaren.base.map.amap.poi;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.brisaren.base.map.common.poi.PoiSearchResult;

import java.util.ArrayList;

/**
 * 功能：高德地图Poi搜索结果集合
 */
public class AMapPoiResult implements PoiSearchResult {

    private PoiResult poiResult;

    public AMapPoiResult(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    @Override
    public ArrayList<com.brisaren.base.map.common.poi.PoiItem> getPoiItems() {
        // A null result gives null, while a result whose POI list is null gives an empty list.
        if (poiResult != null) {
            ArrayList<com.brisaren.base.map.common.poi.PoiItem> poiItem2s = new ArrayList<>();
            if (poiResult.getPois() != null) {
                // Each SDK PoiItem is rebuilt as an AMapPoiItem so callers only see the app's PoiItem.
                for (PoiItem poiItem :
                        poiResult.getPois()) {
                    // Each SDK item needs a non-null LatLonPoint here, since its coordinates are
                    // read directly.
                    AMapPoiItem item = new AMapPoiItem(poiItem.getPoiId(), new AMapPoiPoint(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), poiItem.getTitle(), poiItem.getSnippet());
                    // These setters reach the wrapped item only because the point passed just
                    // above is never null, which makes AMapPoiItem build it.
                    item.setAdName(poiItem.getAdName());
                    item.setCityName(poiItem.getCityName());
                    item.setAdCode(poiItem.getAdCode());
                    item.setCityCode(poiItem.getCityCode());
                    item.setProvinceName(poiItem.getProvinceName());
                    item.setTypeDes(poiItem.getTypeDes());
                    poiItem2s.add(item);
                }
            }
            return poiItem2s;
        }
        return null;
    }
}
