/*
 * Filters Places.all() by the bound, the keyword and, when there is no bound, the city limit, then
 * sorts the matches and cuts out one page as PoiItems. The search runs at once on the caller's
 * thread; only the listener call is posted. The query's category and the bound's distance-sort
 * flag are never read.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.brisaren.stub.amap.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's PoiSearch (search SDK): the real one asks AMap's own server, which can't be
 * reached here. This one searches the small place file of com.brisaren.stub.amap.Places: near a
 * point (a bound: within its radius, nearest first) or by keyword (title, address or type holding
 * it; places of the query's city first). Results come back on the main thread with code 1000.
 * The other search classes (PoiResult, PoiItem, LatLonPoint) are the served SDK's.
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    private PoiResult search() {
        List<Places.Place> found = new ArrayList<>();
        String keyword = query.getQueryString();
        for (Places.Place place : Places.all()) {
            if (bound != null && bound.getCenter() != null && distanceTo(place) > bound.getRange()) {
                continue;
            }
            if (!TextUtils.isEmpty(keyword) && !contains(place.title, keyword)
                    && !contains(place.snippet, keyword) && !contains(place.type, keyword)) {
                continue;
            }
            // The city limit applies only when there is no bound; with a bound, the radius alone
            // decides.
            if (bound == null && query.getCityLimit() && !TextUtils.isEmpty(query.getCity())
                    && !query.getCity().equals(place.city)) {
                continue;
            }
            found.add(place);
        }
        if (bound != null && bound.getCenter() != null) {
            Collections.sort(found, (a, b) -> Double.compare(distanceTo(a), distanceTo(b)));
        } else if (!TextUtils.isEmpty(query.getCity())) {
            Collections.sort(found, (a, b) -> Boolean.compare(!query.getCity().equals(a.city), !query.getCity().equals(b.city)));
        }
        int pageSize = query.getPageSize() > 0 ? query.getPageSize() : 20;
        // Page numbers below 1 count as page 1. With 45 matches and a page size of 20, page 3
        // takes items 40 to 44, and the page count is (45 + 19) / 20 = 3.
        int from = (Math.max(query.getPageNum(), 1) - 1) * pageSize;
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + pageSize; i++) {
            items.add(toItem(found.get(i)));
        }
        int pageCount = (found.size() + pageSize - 1) / pageSize;
        return PoiResult.createPagedResult(query, bound, null, null, pageSize, pageCount, items);
    }

    private double distanceTo(Places.Place place) {
        LatLonPoint center = bound.getCenter();
        return Places.distance(center.getLatitude(), center.getLongitude(), place.lat, place.lng);
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    private static PoiItem toItem(Places.Place place) {
        PoiItem item = new PoiItem(place.id, new LatLonPoint(place.lat, place.lng), place.title, place.snippet);
        item.setProvinceName(place.province);
        item.setCityName(place.city);
        item.setCityCode(place.cityCode);
        item.setAdCode(place.adCode);
        item.setAdName(place.adName);
        item.setTypeDes(place.type);
        return item;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for: keyword, category, city, paging. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum;
        private int pageSize = 20;
        private boolean cityLimit;

        public Query(String query, String ctgr, String city) {
            this.queryString = query;
            this.category = ctgr;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    /** A circle around a centre, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }
}
