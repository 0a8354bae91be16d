/*
 * Exercises three calls used by address search: PoiSearcher's nearby and keyword searches, and
 * LastLocation's one-off location request. Each call takes a listener, and the test idles the main
 * looper so that callbacks posted there have run before the assertions. Results keeps the latest
 * place list and a failure flag, and Fixes records every location callback. titles turns a place
 * list into an ordered list of strings, so one comparison checks both the contents and the order.
 */
package com.brisaren.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.brisaren.base.location.LastLocation;
import com.brisaren.base.map.common.LocationInfo;
import com.brisaren.base.map.common.LocationListener;
import com.brisaren.base.map.common.poi.PoiItem;
import com.brisaren.base.poi.PoiSearcher;
import com.brisaren.base.poi.listener.PoiResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The address search's calls: a location fix, places near it, places by keyword (the place file). */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {

    /**
     * items is replaced by each onResult call, so it holds only the latest list; the error code is
     * dropped.
     */
    static class Results implements PoiResultListener, com.brisaren.base.poi.listener.PoiSuggestListener {
        List<PoiItem> items;
        boolean failed;

        @Override
        public void onResult(List<PoiItem> poiItems, int errorCode) {
            items = poiItems;
        }

        @Override
        public void onFailure() {
            failed = true;
        }
    }

    static class Fixes implements LocationListener {
        /**
         * Every onLocationChanged call is appended, a null place included, so tests can check both
         * how many callbacks came and whether a fix was null.
         */
        final List<LocationInfo> fixes = new ArrayList<>();

        @Override
        public void onLocationStart() {
        }

        @Override
        public void onLocationChanged(LocationInfo place) {
            fixes.add(place);
        }

        @Override
        public void onLocationFailed() {
        }
    }

    /**
     * Keeps list order, so comparing the string form also checks the order of the places.
     */
    private static List<String> titles(List<PoiItem> items) {
        List<String> titles = new ArrayList<>();
        for (PoiItem item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void nearbySearchReturnsPlacesWithinTheRadiusNearestFirst() {
        Context context = RuntimeEnvironment.getApplication();
        Results results = new Results();
        // Near the Wulin square of Hangzhou; the address search passes the fix's city as the last text.
        PoiSearcher.getInstance().searchNearby(context, 120.1630, 30.2775, "杭州市", results);
        shadowOf(Looper.getMainLooper()).idle();
        // Both the set of places and their order are fixed: the nearer place to the given point
        // comes first.
        assertEquals("[杭州大厦购物中心, 西湖文化广场]", titles(results.items).toString());
        PoiItem first = results.items.get(0);
        // A tolerance of 1e-6 degrees requires the coordinates to match to the stored four
        // decimals.
        assertEquals(30.2771, first.getLatLng().getLatitude(), 1e-6);
        assertEquals(120.1625, first.getLatLng().getLongitude(), 1e-6);
        assertEquals("武林广场1号", first.getSnippet());
    }

    @Test
    public void keywordSearchFindsMatchesOfEveryCityTheGivenCityFirst() {
        Results results = new Results();
        PoiSearcher.getInstance().searchKeyword(RuntimeEnvironment.getApplication(), "来福士", "上海市", results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[上海来福士广场, 杭州来福士广场]", titles(results.items).toString());

        Results none = new Results();
        // With no match and an empty city, the listener still gets a list, and it is empty rather
        // than null; isEmpty would throw on a null list.
        PoiSearcher.getInstance().searchKeyword(RuntimeEnvironment.getApplication(), "不存在的地点", "", none);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(none.items.isEmpty());
    }

    @Test
    public void locationFixNamesTheCityAndNoPermissionGivesNoFix() {
        Application app = RuntimeEnvironment.getApplication();
        Fixes refused = new Fixes();
        // Without location permission, the request still calls onLocationChanged exactly once,
        // passing null, rather than never calling back.
        LastLocation.requestLocation(app, refused, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refused.fixes.size());
        assertNull(refused.fixes.get(0));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(31.2360);
        gps.setLongitude(121.4790);
        // Granting fine location and feeding a GPS location into the shadowed LocationManager
        // gives the second request a position to report.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(gps);
        Fixes fixes = new Fixes();
        LastLocation.requestLocation(app, fixes, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.fixes.size());
        LocationInfo fix = fixes.fixes.get(0);
        assertNotNull(fix);
        // For 31.236, 121.479 the fix's address holds the city name, Shanghai, and the latitude is
        // passed through unchanged.
        assertEquals("上海市", fix.getAddress());
        assertEquals(31.2360, fix.getLatitude(), 1e-6);
    }
}
