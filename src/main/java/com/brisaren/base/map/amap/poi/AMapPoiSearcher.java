package com.brisaren.base.map.amap.poi;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.brisaren.base.map.common.poi.PoiSearcher;

/**
 * 功能：高德地图poi搜索
 */
public class AMapPoiSearcher implements PoiSearcher {

    private PoiSearch poiSearch;

    /**
     * 构造方法
     * @param context 上下文
     * @param type 搜索方式 1、3: 按中心点和半径的周边搜索
     *             2: 不限制城市的搜索
     * @param key  搜索关键字
     * @param poiType POI类型
     * @param city 城市
     * @param latitude 中心纬度
     * @param longitude 中心经度
     * @param radius  搜索半径
     * @param boundCenter 是否按照中心
     * @param pageNum  页码
     * @param pageSize 每页大小
     */
    public AMapPoiSearcher(Context context, int type, String key, String poiType, String city, double latitude, double longitude, int radius, boolean boundCenter, int pageNum, int pageSize) {
        // Page number and page size apply to every search type.
        PoiSearch.Query query = new PoiSearch.Query(key, poiType, city);
        query.setPageNum(pageNum);// 设置查询页码
        query.setPageSize(pageSize);// 设置每页显示的条数

        // Types 1 and 3 run the same centre-and-radius search. Any type other than 1, 2 or 3
        // leaves poiSearch null, so the listener setter and the search do nothing.
        try {
            if (type == 1 || type == 3) {// 根据中心点半径来设置周边范围,根据范围设置周边搜索对象
                PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), radius, boundCenter);
                poiSearch = new PoiSearch(context, query);
                poiSearch.setBound(bound);
            } else if (type == 2) {
                // Results are not limited to the given city.
                query.setCityLimit(false);
                poiSearch = new PoiSearch(context, query);
            }
        } catch (AMapException e) {
            // The SDK refuses the search; poiSearch stays null, as for an unknown type.
            poiSearch = null;
        }
    }

    @Override
    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        if (poiSearch != null) {
            // Results only arrive through this listener, so set it before searchPOIAsyn.
            poiSearch.setOnPoiSearchListener(new AMapPoiSearchListener(this, listener));
        }
    }

    @Override
    public void searchPOIAsyn() {
        if (poiSearch != null) {
            // Returns at once. Results arrive later through the listener.
            poiSearch.searchPOIAsyn();// 异步调用poi查询
        }
    }
}
