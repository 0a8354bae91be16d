/*
 * Drives the home screen's store tab (the mall list, the followed list and the title menu) under
 * Robolectric against a stub API server. openStoreTab builds HomeActivity and sets a fixed
 * location on the activity's and the application's LocationManager, with GPS on or off. It then
 * clicks the tab by climbing from its label to the first ancestor that has a click listener.
 * forgetStatics runs before and after each test to drop the fragment cache and the CityLocator
 * singleton by reflection, since both outlive a test's application. list reads a page's
 * RecyclerView from the view pager's children, and pick taps an entry in the latest pop-up.
 */
package com.brisaren.store;

import static com.brisaren.store.StoreTestSupport.click;
import static com.brisaren.store.StoreTestSupport.clickInDialog;
import static com.brisaren.store.StoreTestSupport.clickRow;
import static com.brisaren.store.StoreTestSupport.find;
import static com.brisaren.store.StoreTestSupport.next;
import static com.brisaren.store.StoreTestSupport.rows;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.store.location.CityLocator;
import com.brisaren.store.activity.add.AddedStoreListActivity;
import com.brisaren.store.activity.store.StoreDetailActivity;
import com.brisaren.store.home.StoreListFragmentCache;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store tab of the home screen and its mall lists. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * The tab pages are cached statically until the store tab is destroyed, and CityLocator is a
     * singleton holding the first app's context and city; each test has a new app.
     */
    @Before
    @After
    public void forgetStatics() throws Exception {
        StoreListFragmentCache.clearCache();
        // The singleton field is static, so setting it to null through set(null, null) forces
        // getInstance to build a new instance for this test's application.
        java.lang.reflect.Field instance = CityLocator.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The home screen on its third tab, "点评". */
    private static HomeActivity openStoreTab(boolean gps) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both contexts get the same location settings, so the outcome does not depend on which
        // one the location code asks.
        for (Context context : new Context[]{home, RuntimeEnvironment.getApplication()}) {
            LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(location).setLocationEnabled(true);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            // The same fixed position is used in every test; with GPS on,
            // locatedCityIsAppliedWhenGpsIsOn expects it to show as 杭州.
            here.setLatitude(30.25);
            here.setLongitude(120.21);
            shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        }
        View tab = find(home.getWindow().getDecorView(), "点评");
        // The label itself may have no click listener, so the loop climbs parents until one has
        // one; a tab with no clickable ancestor would end in a cast or null failure.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        click(tab);
        return home;
    }

    private static RecyclerView list(HomeActivity home, int page) {
        ViewGroup pager = home.findViewById(R.id.store_viewpager);
        // Page 0 is the mall list and page 1 the followed list; this relies on the pager keeping
        // both pages as children in that order.
        return pager.getChildAt(page).findViewById(R.id.store_list_view);
    }

    private static void pick(String text) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow((RecyclerView) ((ViewGroup) popup.getContentView()).getChildAt(0), text);
    }

    @Test
    public void storeTabShowsBothListsAndTheAddedStoreMenu() throws Exception {
        StoreTestSupport.loginAs(server, "13900000102");
        HomeActivity home = openStoreTab(false);
        assertNotNull(find(((View) home.findViewById(R.id.store_viewpager).getParent()).findViewById(R.id.tab_layout), "我关注的"));
        // Both tests that open the tab with GPS off dismiss a dialog with "取消" before using the
        // lists.
        clickInDialog("取消");
        RecyclerView followed = list(home, 1);
        waitUntil(() -> find(rows(followed), "天环广场") != null);

        assertNotNull(((ImageView) home.findViewById(R.id.store_title_more_iv)).getDrawable());
        click(home.findViewById(R.id.store_title_more_iv));
        android.widget.ListView menu = home.findViewById(com.brisaren.base.R.id.item_list);
        // The first menu row is inflated through the adapter to check its text without waiting for
        // layout.
        assertNotNull(find(menu.getAdapter().getView(0, null, menu), "添加商场"));
        Thread.sleep(1100);
        // The item click is made with a null view at position 0, which opens the added-store list.
        menu.performItemClick(null, 0, 0);
        assertEquals(AddedStoreListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mallListFollowsCityAreaAndSort() throws Exception {
        CityBean shenzhen = new CityBean();
        shenzhen.setId("440300");
        shenzhen.setName("深圳市");
        shenzhen.setUserSelected(true);
        // The city is saved as user-selected before the tab opens, and the mall list then shows
        // malls of that city.
        CityLocator.getInstance(RuntimeEnvironment.getApplication()).saveCity(shenzhen);
        HomeActivity home = openStoreTab(false);
        RecyclerView malls = list(home, 0);
        clickInDialog("取消");
        waitUntil(() -> find(rows(malls), "海岸城") != null && find(rows(malls), "万象城") != null);

        click(home.findViewById(R.id.select_area_layout));
        // The area pop-up appears asynchronously, so the test waits for it before pick reads it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        pick("南山区");
        // Filtering by area hides one mall and keeps the other.
        waitUntil(() -> find(rows(malls), "万象城") == null);
        assertNotNull(find(rows(malls), "海岸城"));

        click(home.findViewById(R.id.city_name_layout));
        Intent pickCity = shadowOf(home).getNextStartedActivity();
        CityBean guangzhou = new CityBean();
        guangzhou.setId("440100");
        guangzhou.setName("广州市");
        // The city picker is not run; a CityBean under "cityInfo" is returned, and the list
        // reloads for that city.
        shadowOf(home).receiveResult(pickCity, Activity.RESULT_OK, new Intent().putExtra("cityInfo", guangzhou));
        waitUntil(() -> find(rows(malls), "天环广场") != null);

        clickRow(malls, "天环广场");
        StoreDetailActivity detail = next(home);
        waitUntil(() -> StoreTestSupport.text(detail, R.id.store_name_tv).equals("天环广场"));
    }

    @Test
    public void locatedCityIsAppliedWhenGpsIsOn() throws Exception {
        // With fine location granted and GPS on, the located city replaces the default: its mall
        // appears, 万象城 does not, and the title reads 杭州.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = openStoreTab(true);
        RecyclerView malls = list(home, 0);
        waitUntil(() -> find(rows(malls), "来福士广场") != null);
        assertNull(find(rows(malls), "万象城"));
        assertEquals("杭州", StoreTestSupport.text(home, R.id.city_name_tv));
    }
}
