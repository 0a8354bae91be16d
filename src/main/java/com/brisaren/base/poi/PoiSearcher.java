package com.brisaren.base.poi;

/**
 * The name the address search calls {@link PoiSearchManager} by.
 */
public final class PoiSearcher {
    private PoiSearcher() {
    }

    public static PoiSearchManager getInstance() {
        return PoiSearchManager.getInstance();
    }
}
