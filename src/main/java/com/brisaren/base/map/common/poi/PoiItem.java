package com.brisaren.base.map.common.poi;

/**
 * One POI entry as delivered to PoiSearcher listeners.
 */
public interface PoiItem {
    /**
     * 获取poi id
     */
    String getPoiId();

    /**
     * 获取poi标题
     *
     * @return string
     */
    String getTitle();

    /**
     * 获取poi摘要信息
     */
    String getSnippet();

    String getAdCode();

    String getCityName();

    /**
     * 获取poi经纬度坐标
     *
     * @return latlngpoint
     */
    PoiPoint getLatLng();
}
