/*
 * Receives nearby results: items with code 0, or onFailure otherwise.
 */
package com.brisaren.base.poi.listener;

import com.brisaren.base.map.common.poi.PoiItem;

import java.util.List;

public interface PoiResultListener {
    void onResult(List<PoiItem> poiItems, int errorCode);
    void onFailure();
}
