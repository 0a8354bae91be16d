/*
 * Bridges AMap POI search callbacks to the app's PoiSearcher.OnPoiSearchListener. Results are
 * rewrapped in the app's types, AMapPoiResult for a page of results and AMapPoiItem for a single
 * item, and the SDK code 1000 is rewritten as 0 while any other code passes unchanged. Nothing is
 * forwarded when no listener was given.
 */
package com.brisaren.base.map.amap.poi;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brisaren.base.map.common.poi.PoiSearcher;

/**
 * 功能：高德Poi监听适配器
 */
class AMapPoiSearchListener implements PoiSearch.OnPoiSearchListener {

    final AMapPoiSearcher searcher;
    final PoiSearcher.OnPoiSearchListener listener;

    AMapPoiSearchListener(AMapPoiSearcher searcher, PoiSearcher.OnPoiSearchListener listener) {
        this.searcher = searcher;
        this.listener = listener;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        if (listener != null) {
            if (resultCode == 1000) {// 表示查询成功
                resultCode = 0;
            }
            // The result is wrapped even when poiResult is null; AMapPoiResult then returns null
            // from getPoiItems.
            listener.onPoiResultSearched(new AMapPoiResult(poiResult), resultCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
        // A null poiItem is passed on as null together with its result code.
        if (listener != null && poiItem == null) {
            listener.onPoiItemSearched(null, resultCode == 1000 ? 0 : resultCode);
        }
        if (listener != null && poiItem != null) {
            // The item's LatLonPoint must be non-null here, as its coordinates are read directly.
            AMapPoiPoint point = new AMapPoiPoint(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            AMapPoiItem amapPoiItem = new AMapPoiItem(poiItem.getPoiId(), point, poiItem.getTitle(), poiItem.getSnippet());
            amapPoiItem.setAdName(poiItem.getAdName());
            amapPoiItem.setCityName(poiItem.getCityName());
            amapPoiItem.setAdCode(poiItem.getAdCode());
            amapPoiItem.setCityCode(poiItem.getCityCode());
            amapPoiItem.setProvinceName(poiItem.getProvinceName());
            if (resultCode == 1000) {// 表示查询成功
                resultCode = 0;
            }
            listener.onPoiItemSearched(amapPoiItem, resultCode);
        }
    }
}
