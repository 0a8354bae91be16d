/*
 * Builds map service objects backed by AMap classes. createProvider returns a location service
 * already initialised with the given context. createSearch passes all its arguments, in order, to
 * a new AMapPoiSearcher. The factory itself is created lazily on the first getInstance call and
 * reused afterwards.
 */
package com.brisaren.base.poi.factory;

import android.content.Context;

import com.brisaren.base.map.amap.AMapLocationService;
import com.brisaren.base.map.amap.poi.AMapPoiSearcher;
import com.brisaren.base.map.common.LocationController;
import com.brisaren.base.map.common.poi.PoiSearcher;

public class PoiSearchFactory {
    private static PoiSearchFactory instance;

    private PoiSearchFactory(){

    }
    public static PoiSearchFactory getInstance(){
        if (instance == null) {
            instance = new PoiSearchFactory();
        }
        return instance;
    }

    public LocationController createProvider(Context appContext) {
        // init runs before the provider is returned, so callers receive it ready for use.
        LocationController provider = new AMapLocationService();
        provider.init(appContext);

        return provider;
    }

    public PoiSearcher createSearch(Context appContext,
                                    int type,
                                    String cityCode,
                                    String pariAndGrid,
                                    String keyword ,
                                    double longitube ,double latitude,int radius, boolean isNearby,int pageStart,int pageEnd) {
        return new AMapPoiSearcher(appContext,type,cityCode,pariAndGrid,keyword,longitube,latitude,radius,isNearby,pageStart,pageEnd);
    }
}
