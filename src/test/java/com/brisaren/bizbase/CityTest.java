/*
 * Checks how the app config (provinces, cities, hot cities, report reasons) is fetched and cached,
 * and how the city screen uses it. The screen offers a letter side bar, search and a located city,
 * and a pick comes back as a CityBean. Each test starts with no cached config and no CityLocator
 * singleton. Tests that change the server's appConfig row put it back in a finally block, because
 * the same server is shared by all tests in the class.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bizbase.biz.store.activity.SelectCityActivity;
import com.brisaren.bizbase.config.AppBizConfig;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.location.CityLocator;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app config (provinces and cities from v1/base/data) and the city screen. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {
    /**
     * Started once for the class, so any change to its tables must be undone before the next test
     * runs.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** No config cached and no city located yet, as on a fresh install. */
    @Before
    public void forgetConfig() throws Exception {
        // The app-wide reset runs first because it empties the preferences that the line after it
        // writes into.
        AccountTestSupport.resetAppState();
        java.lang.reflect.Field locator = CityLocator.class.getDeclaredField("instance");
        locator.setAccessible(true);
        // Clearing the static singleton makes the next getInstance build a new locator, so no fix
        // or listener carries over from an earlier test.
        locator.set(null, null);
        java.lang.reflect.Field cached = AppBizConfig.class.getDeclaredField("configResponse");
        cached.setAccessible(true);
        cached.set(null, null);
        // Both the in-memory config and the copy kept in preferences are emptied, so the screen
        // has to ask the server again.
        SpUtils.putString("APP_BIZ_CONFIG", "");
    }

    private static SelectCityActivity openLoaded() throws Exception {
        SelectCityActivity screen = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.city_list);
        // An empty adapter means the config has not arrived yet; one or more rows means the list
        // was built from it.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Location permitted and GPS on, with no position yet. */
    private static LocationManager locationOn() {
        // Permission and provider are set, but no position is, so a locating stays waiting until
        // fixInHangzhou supplies one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return manager;
    }

    /** A GPS position near the centre of Hangzhou. */
    private static void fixInHangzhou(LocationManager manager) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2771);
        here.setLongitude(120.1625);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Touches the side bar on the letter at index, as a finger does. */
    private static void touchLetter(SelectCityActivity screen, int index, int count) throws Exception {
        View bar = screen.findViewById(R.id.all_city_letter_side_bar);
        // The bar is drawn once onto a throwaway bitmap of its own size before any touch is
        // dispatched.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, screen.getResources().getDisplayMetrics())
                + screen.getResources().getDimension(R.dimen.dd_dimen_10px);
        // The letters are taken to be stacked in the middle of the bar, each one 10sp plus
        // dd_dimen_10px tall, and y is the centre of the entry at index. For example, with a bar
        // 400 tall, 8 entries and an item of 20, the stack starts at (400-160)/2 = 120, and index
        // 3 gives 120 + 60 + 10 = 190.
        float y = (bar.getHeight() - count * item) / 2f + item * index + item / 2;
        long now = SystemClock.uptimeMillis();
        // The x position of width minus 2 stays inside the bar near its right edge; a DOWN then an
        // UP at the same point make up one tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() - 2, y, 0));
        RecyclerView list = screen.findViewById(R.id.city_list);
        // a short list, so that the jump has somewhere to scroll to
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        // After the jump, the list is laid out so that findFirstVisibleItemPosition reflects the
        // new scroll position.
        list.layout(0, 0, 480, 120);
    }

    private static String firstVisibleRowText(SelectCityActivity screen) {
        RecyclerView list = screen.findViewById(R.id.city_list);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        View row = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
        // Only section header rows are plain TextViews; any other row gives null, which fails the
        // letter checks.
        return row instanceof TextView ? ((TextView) row).getText().toString() : null;
    }

    @Test
    public void configLoadsOnTheCityScreenAndTheListJumpsByLetter() throws Exception {
        SelectCityActivity screen = openLoaded();
        // Loading the screen also stores the raw config in preferences, which is why it holds the
        // report reasons.
        assertTrue(SpUtils.getString("APP_BIZ_CONFIG", "").contains("reportReasonList"));
        assertEquals(3, AppBizConfig.getInstance().getReportReasonList().size());
        assertEquals(5, AppBizConfig.getInstance().getProvinceList().size());
        assertEquals(5, AppBizConfig.getInstance().getHotCityList().size());
        // hot-city row, then B F G H N S W with their 9 cities
        assertEquals(1 + 7 + 9, ((RecyclerView) screen.findViewById(R.id.city_list)).getAdapter().getItemCount());
        assertNotNull(AccountTestSupport.find(screen.findViewById(R.id.city_list), "深圳"));

        // With hot cities the bar has 8 entries, one before the seven letters, so index 3 is the
        // third letter, G.
        touchLetter(screen, 3, 8);
        assertEquals("G", firstVisibleRowText(screen));
        // The jump back to the top brings the "北京" row into the 120-pixel window, so it can be
        // found and clicked.
        touchLetter(screen, 0, 8);
        AccountTestSupport.clickText(screen.findViewById(R.id.city_list), "北京");
        assertTrue(screen.isFinishing());
        assertEquals("110100", ((CityBean) shadowOf(screen).getResultIntent().getSerializableExtra("cityInfo")).getId());
    }

    @Test
    public void withoutHotCitiesTheLetterJumpLandsOnItsSection() throws Exception {
        // A deep copy is edited so that the original row stays intact and can be restored in the
        // finally block.
        JsonObject original = server.db.table("appConfig").get(0);
        JsonObject noHot = original.deepCopy();
        for (JsonElement province : noHot.getAsJsonArray("provinceList")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cityList")) {
                city.getAsJsonObject().addProperty("hotCity", false);
            }
        }
        server.db.table("appConfig").set(0, noHot);
        try {
            SelectCityActivity screen = openLoaded();
            // Without hot cities the bar has only the 7 letters B F G H N S W, so index 5 is S.
            touchLetter(screen, 5, 7);
            assertEquals("S", firstVisibleRowText(screen));
        } finally {
            server.db.table("appConfig").set(0, original);
        }
    }

    @Test
    public void searchPicksACityAndNoConfigShowsTheEmptyState() throws Exception {
        SelectCityActivity screen = openLoaded();
        // The click goes through the throttled helper because the screens ignore clicks that come
        // within a second of the last one.
        click(screen.findViewById(R.id.search_city_layout));
        ((EditText) screen.findViewById(R.id.search_edit_tv)).setText("州");
        RecyclerView results = screen.findViewById(R.id.search_result_list);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The filter runs as the text changes, so the results can be checked right away; "州"
        // matches 2 cities.
        assertEquals(2, results.getAdapter().getItemCount());
        ((EditText) screen.findViewById(R.id.search_edit_tv)).setText("拉萨");
        // A term with no match shows the error layout in place of the results.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_city_error_layout).getVisibility());
        ((EditText) screen.findViewById(R.id.search_edit_tv)).setText("杭");
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 800);
        AccountTestSupport.clickText(results, "杭州");
        assertTrue(screen.isFinishing());
        CityBean city = (CityBean) shadowOf(screen).getResultIntent().getSerializableExtra("cityInfo");
        assertEquals("330100", city.getId());

        // Empties the caches again in the middle of the test, then removes the server's config row
        // so the next screen gets nothing back.
        forgetConfig();
        JsonObject config = server.db.table("appConfig").remove(0);
        try {
            SelectCityActivity empty = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
            // The call log already holds the first screen's request, so a count of two or more
            // shows the empty screen asked again before it showed the no-data layout.
            waitUntil(() -> server.calls.stream().filter(c -> c.action.equals("v1/base/data")).count() >= 2
                    && empty.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        } finally {
            server.db.table("appConfig").add(config);
        }
    }

    @Test
    public void locatedCityIsOfferedOnceLocationIsOn() throws Exception {
        // A first screen is opened and closed before location is switched on, so the config is
        // loaded and cached before any locating starts.
        openLoaded().finish();
        fixInHangzhou(locationOn());

        SelectCityActivity screen = openLoaded();
        TextView located = screen.findViewById(R.id.location_tv);
        waitUntil(() -> "杭州".equals(located.getText().toString()));
        // The link to the system settings is hidden once locating has succeeded.
        assertEquals(View.GONE, screen.findViewById(R.id.goto_system_setting).getVisibility());
        click(screen.findViewById(R.id.location_layout));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("330100", ((CityBean) shadowOf(screen).getResultIntent().getSerializableExtra("cityInfo")).getId());
    }

    @Test
    public void aNewLocatingReplacesTheOneStillWaitingForAFix() throws Exception {
        LocationManager manager = locationOn();
        SelectCityActivity first = openLoaded();
        TextView firstLocated = first.findViewById(R.id.location_tv);
        // With no position available yet, the first screen's locating keeps waiting and shows
        // "定位中...".
        assertEquals("定位中...", firstLocated.getText().toString());
        first.finish();

        SelectCityActivity second = openLoaded();
        fixInHangzhou(manager);
        // Advances the main looper's clock by five seconds so that the pending location update is
        // delivered.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("杭州", ((TextView) second.findViewById(R.id.location_tv)).getText().toString());
        // Only the newer screen gets the city; the first screen's waiting locating was replaced
        // and never hears of the fix.
        assertEquals("定位中...", firstLocated.getText().toString());
    }

    @Test
    public void deniedLocationPermissionLeadsToTheAppSettings() throws Exception {
        SelectCityActivity screen = openLoaded();
        // The reset leaves no location permission, so the screen falls back to "全国" and shows the
        // closed-location tip.
        assertEquals("全国", ((TextView) screen.findViewById(R.id.location_tv)).getText().toString());
        assertEquals("当前定位已关闭", ((TextView) screen.findViewById(R.id.location_tip_tv)).getText().toString());
        click(screen.findViewById(R.id.goto_system_setting));
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The settings link starts a permission-asking activity, which is built from that same
        // intent so the denial can be fed to it.
        Activity permission = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        String[] wanted = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Answers with the request code the activity actually used, so its own result handling
        // runs.
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode, wanted,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // After the denial, confirming the dialog sends the user to this app's details page in the
        // system settings.
        AccountTestSupport.clickInDialog("确定");
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    /** Without a city config the letter bar has no letters, and a touch on it is ignored. */
    @Test
    public void touchingTheEmptyLetterBarDoesNotCrash() throws Exception {
        JsonObject config = server.db.table("appConfig").remove(0);
        try {
            SelectCityActivity screen = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
            waitUntil(() -> screen.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
            View bar = screen.findViewById(R.id.all_city_letter_side_bar);
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 2, bar.getHeight() / 2f, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() - 2, bar.getHeight() / 2f, 0));
            // The test only has to get this far; the assertion just shows the bar was laid out and
            // received the touches.
            assertTrue(bar.getWidth() > 0);
        } finally {
            server.db.table("appConfig").add(config);
        }
    }

    /** The city saved by one user is not the next user's city after a new login. */
    @Test
    public void savedCityBelongsToTheUserWhoChoseIt() throws Exception {
        CityLocator locator = CityLocator.getInstance(RuntimeEnvironment.getApplication());
        // A session is switched by logging in again under another phone number; the cached city
        // follows the logged-in user.
        AccountTestSupport.loginAs(server, "13900000101");
        CityBean hangzhou = new CityBean();
        hangzhou.setId("330100");
        hangzhou.setName("杭州");
        locator.saveCity(hangzhou);
        assertEquals("330100", locator.getCachedCity().getId());
        AccountTestSupport.loginAs(server, "13900000102");
        assertNull(locator.getCachedCity());
        AccountTestSupport.loginAs(server, "13900000101");
        assertEquals("330100", locator.getCachedCity().getId());
    }
}
