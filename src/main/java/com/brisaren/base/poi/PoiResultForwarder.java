/*
 * Adapts map search callbacks to a PoiResultListener for searchNearby. Only whole-result callbacks
 * are passed on: a nonzero error code becomes onFailure, and zero sends the result's item list
 * with that code to onResult. Single-item callbacks are ignored.
 */
package com.brisaren.base.poi;

import com.brisaren.base.map.common.poi.PoiItem;
import com.brisaren.base.map.common.poi.PoiSearchResult;
import com.brisaren.base.map.common.poi.PoiSearcher.OnPoiSearchListener;
import com.brisaren.base.poi.listener.PoiResultListener;

class PoiResultForwarder implements OnPoiSearchListener {
    final PoiSearchManager searcher;
    final PoiResultListener listener;

    PoiResultForwarder(PoiSearchManager searcher, PoiResultListener listener) {
        this.searcher = searcher;
        this.listener = listener;
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int errorCode) {

    }

    @Override
    public void onPoiResultSearched(PoiSearchResult result, int errorCode) {
        if (errorCode != 0) {
            listener.onFailure();
            return;
        }

        listener.onResult(result.getPoiItems(), errorCode);
    }


}
