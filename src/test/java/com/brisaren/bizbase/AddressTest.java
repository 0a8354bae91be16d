/*
 * Drives the address picker the way a user does: a GPS fix feeds the nearby-places list, then a
 * typed keyword replaces it with suggestions. Picking one finishes the screen with an AddressModel
 * as its result. The single stub server is started once for the class, and each test first resets
 * the app's shared state.
 */
package com.brisaren.bizbase;

import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bizbase.biz.position.activity.AddressActivity;
import com.brisaren.bizbase.biz.position.model.AddressModel;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The address picker, nearby places and keyword suggestions. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Shared by every test in the class; the server and its data live for the whole class run.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void resetAppState() throws Exception {
        // Clears the preferences, the cached FileProvider folders and the ARouter context left
        // over from the previous test.
        AccountTestSupport.resetAppState();
    }

    @Test
    public void nearbyPlacesThenAKeywordSuggestionIsPicked() throws Exception {
        // The screen needs the permission, an enabled GPS provider and a last known position
        // before it can ask for nearby places.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.query_list);
        // The list only counts as loaded once the "不展示位置" row is bound, so the size check below
        // waits for it.
        waitUntil(() -> AccountTestSupport.find(list, "不展示位置") != null);
        assertTrue(list.getAdapter().getItemCount() > 3);
        // Robolectric does not lay out a RecyclerView on its own, so a fixed 480x1600 size is
        // forced; only then are rows bound and checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertNull(AccountTestSupport.find(list, "正在加载…"));

        EditText input = screen.findViewById(R.id.et_user_input);
        input.setText("西湖");
        // The search starts from the keyboard action, not from each typed character.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> AccountTestSupport.find(list, "西湖文化广场") != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The title is a TextView inside the row, so clickText climbs to the row's click listener.
        AccountTestSupport.clickText(list, "西湖文化广场");
        // Picking a place finishes the screen at once, with RESULT_OK and the chosen AddressModel
        // under "ADDRESS_MODEL_KEY".
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AddressModel picked = (AddressModel) shadowOf(screen).getResultIntent().getSerializableExtra("ADDRESS_MODEL_KEY");
        assertNotNull(picked);
        assertEquals("西湖文化广场", picked.shortAddress);
        assertEquals("中山北路581号", picked.longAddress);
        assertEquals("B0FFF1A002", picked.poiId);
        assertEquals("杭州市", picked.city);
    }
}
