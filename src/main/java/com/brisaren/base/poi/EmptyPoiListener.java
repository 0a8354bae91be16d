/*
 * Implements the search callbacks with empty bodies, so it can be registered wherever search
 * results are meant to be dropped.
 */
package com.brisaren.base.poi;

import com.brisaren.base.map.common.poi.PoiItem;
import com.brisaren.base.map.common.poi.PoiSearchResult;
import com.brisaren.base.map.common.poi.PoiSearcher.OnPoiSearchListener;

// Listener that ignores all search callbacks
class EmptyPoiListener implements OnPoiSearchListener {
    @Override
    public void onPoiItemSearched(PoiItem item, int errorCode) {
    }

    @Override
    public void onPoiResultSearched(PoiSearchResult result, int errorCode) {
    }


}
