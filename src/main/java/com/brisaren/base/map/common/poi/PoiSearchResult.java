/*
 * Gives the POI items a search found, as an ArrayList.
 */
package com.brisaren.base.map.common.poi;

import java.util.ArrayList;

public interface PoiSearchResult {
    ArrayList<PoiItem> getPoiItems();
}
