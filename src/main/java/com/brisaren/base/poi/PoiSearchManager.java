/*
 * Starts asynchronous place searches through searchers built by PoiSearchFactory. Each call
 * creates a fresh searcher and a forwarder that wraps the caller's listener, registers the
 * forwarder, and only then starts the search. Nearby searches report through PoiResultListener and
 * keyword searches through PoiSuggestListener. The single instance is reached through getInstance.
 */
package com.brisaren.base.poi;

import android.content.Context;

import com.brisaren.base.map.common.poi.PoiSearcher;
import com.brisaren.base.map.common.poi.PoiSearcher.OnPoiSearchListener;
import com.brisaren.base.poi.factory.PoiSearchFactory;
import com.brisaren.base.poi.listener.PoiResultListener;
import com.brisaren.base.poi.listener.PoiSuggestListener;

public class PoiSearchManager {
    private PoiSearchManager() {

    }

    /**
     * The JVM creates the instance once, when getInstance first loads this holder class.
     */
    private static class SingletonHolder {
        private static PoiSearchManager instance = new PoiSearchManager();
    }

    public static PoiSearchManager getInstance() {
        return SingletonHolder.instance;
    }

    public void searchNearby(Context appContext,
                             double longitube ,double latitude ,
                             String keyword ,
                             PoiResultListener resultListener) {
        OnPoiSearchListener listener = new PoiResultForwarder(this, resultListener);

        // Nearby search: type 3, empty city code, radius 2000 with the nearby flag set, and page
        // arguments 0 and 20.
        PoiSearcher poiSearcher =
                PoiSearchFactory.getInstance().createSearch(appContext,
                3,
                "",
                "",
                keyword,
                latitude,
                longitube,
                2000,
                true,
                0,
                20);

        poiSearcher.setOnPoiSearchListener(listener);
        poiSearcher.searchPOIAsyn();
    }

    public void searchKeyword(Context appContext, String cityCode, String keyword,
                             PoiSuggestListener resultListener) {
        OnPoiSearchListener listener = new PoiSuggestForwarder(this, resultListener);

        // Keyword search limited by cityCode, with zero coordinates and radius, the nearby flag
        // off, and page arguments 0 and 20.
        PoiSearcher poiSearcher =
                PoiSearchFactory.getInstance().createSearch(appContext,
                        2,
                        cityCode,
                        "",
                        keyword,
                        0.0,
                        0.0,
                        0,
                        false,
                        0,
                        20);

        poiSearcher.setOnPoiSearchListener(listener);
        poiSearcher.searchPOIAsyn();
    }
}
