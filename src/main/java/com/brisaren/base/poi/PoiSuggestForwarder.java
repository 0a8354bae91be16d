/*
 * Adapts map search callbacks to a PoiSuggestListener for searchKeyword. A nonzero error code on
 * the whole-result callback triggers onFailure; zero hands the result's item list and code to
 * onResult. Single-item callbacks do nothing.
 */
package com.brisaren.base.poi;

import com.brisaren.base.map.common.poi.PoiItem;
import com.brisaren.base.map.common.poi.PoiSearchResult;
import com.brisaren.base.map.common.poi.PoiSearcher.OnPoiSearchListener;
import com.brisaren.base.poi.listener.PoiSuggestListener;

class PoiSuggestForwarder implements OnPoiSearchListener {
    final PoiSearchManager searcher;
    final PoiSuggestListener listener;

    PoiSuggestForwarder(PoiSearchManager searcher, PoiSuggestListener listener) {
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
