/*
 * Drives the add-store and store-claim screens end to end under Robolectric, against a stub API
 * server and a stub object-storage server that are started once for the class. Each test checks
 * what the server's in-memory tables recorded. Photos reach the screens through pickPhoto, which
 * answers the gallery activity that the picture dialog starts with a freshly written PNG path.
 * Before each test, FileProvider's static root cache is cleared and camera and storage permissions
 * are granted, so those pickers can run. Tests log in through StoreTestSupport and fill each form
 * field by clicking it and feeding a result back to the activity it started. They then submit and
 * poll the server with waitUntil, because uploads and requests finish asynchronously.
 */
package com.brisaren.store;

import static com.brisaren.store.StoreTestSupport.click;
import static com.brisaren.store.StoreTestSupport.clickInDialog;
import static com.brisaren.store.StoreTestSupport.clickRow;
import static com.brisaren.store.StoreTestSupport.find;
import static com.brisaren.store.StoreTestSupport.next;
import static com.brisaren.store.StoreTestSupport.text;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bizbase.biz.position.model.AddressModel;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.store.activity.add.AddStoreInputInfoActivity;
import com.brisaren.store.activity.add.AddedStoreListActivity;
import com.brisaren.store.activity.add.SelectAreaActivity;
import com.brisaren.store.activity.claim.StoreClaimActivity;
import com.brisaren.store.activity.claim.StoreUploadClaimDataActivity;
import com.brisaren.store.activity.store.StoreDetailActivity;
import com.brisaren.store.model.SelectConditionInfo;
import com.brisaren.stub.ApiServer;
import com.brisaren.stub.OssServer;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** The added-store list and adding a store, and claiming a store. */
@RunWith(RobolectricTestRunner.class)
public class StoreAddClaimTest {
    /**
     * One stub API server shared by every test in this class; its db table rows are what the
     * assertions read after a screen submits.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = TestServer.start();
        // Sets the storage base URL property to the stub storage server before any test starts.
        System.setProperty("bc.oss.url", OssServer.start(0).baseUrl());
    }

    /**
     * Also called directly by StoreErrorPathTest through a fresh instance, so any change here
     * affects that class too.
     */
    @Before
    public void grantPhotos() throws Exception {
        // FileProvider keeps the roots of the first app it served; each test has a new data dir.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache map is static, so get(null) reads it; clearing it makes FileProvider build its
        // roots again for this test's application.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Granted up front so that the camera and gallery flows in these tests meet no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small picture on disk, as the gallery hands it back. */
    static String photo(String name) throws Exception {
        // Writes an 8x8 ARGB bitmap as PNG into the cache directory under name plus ".png";
        // reusing a name overwrites the file, and failedPhotoUploadHidesTheLoading relies on this
        // naming to delete the file it picked.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Picks one photo from the gallery through the picture dialog that the click opened. */
    static void pickPhoto(Activity screen, String name) throws Exception {
        // Precondition: a click on an image slot has just opened the picture dialog; this taps its
        // gallery entry.
        clickInDialog("从相册选择");
        // getNextStartedActivity removes the gallery intent from the queue, so a later call in the
        // same test sees the next started activity instead.
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo(name));
        // Delivers a one-element list under "SELECTED_PHOTOS" as the gallery's answer to that
        // exact request.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
    }

    @Test
    public void addStoreFromTheAddedList() throws Exception {
        StoreTestSupport.loginAs(server, "13900000101");
        AddedStoreListActivity added = Robolectric.buildActivity(AddedStoreListActivity.class).setup().get();
        RecyclerView list = added.findViewById(R.id.added_store_list_view);
        // The list loads asynchronously, so the test polls until a known row appears before
        // checking its status label.
        waitUntil(() -> find(list, "壹方城") != null);
        assertNotNull(find(list, "未通过"));
        // The rejected label's parent row holds the reject icon, and the test requires that icon
        // to have a drawable.
        assertNotNull(((ImageView) ((View) find(list, "未通过").getParent()).findViewById(R.id.reject_iv)).getDrawable());
        assertNotNull(find(added.findViewById(R.id.add_layout), "添加商场"));

        click(added.findViewById(R.id.add_layout));
        AddStoreInputInfoActivity add = next(added);
        ((EditText) add.findViewById(R.id.store_name_et)).setText("欢乐港湾");
        click(add.findViewById(R.id.area_layout));
        // Choosing the area before a city only raises this toast, so the test must pick the city
        // first and then the area.
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast().toString());
        click(add.findViewById(R.id.add_first_image_layout));
        pickPhoto(add, "cover");

        click(add.findViewById(R.id.city_layout));
        CityBean shenzhen = new CityBean();
        shenzhen.setId("440300");
        shenzhen.setName("深圳市");
        // The city picker is not run; a CityBean under "cityInfo" is returned as its result.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("cityInfo", shenzhen));

        click(add.findViewById(R.id.area_layout));
        // peek, unlike get, leaves the intent queued so next(add) still sees it, and keeping the
        // reference lets the area screen's own result be handed back against the same request.
        Intent areaIntent = shadowOf(add).peekNextStartedActivity();
        SelectAreaActivity area = next(add);
        RecyclerView areas = area.findViewById(R.id.area_list_view);
        waitUntil(() -> find(areas, "南山区") != null);
        clickRow(areas, "南山区");
        // The area screen's result intent is copied to the add screen by hand, because the two
        // screens are separate Robolectric activities.
        shadowOf(add).receiveResult(areaIntent, Activity.RESULT_OK, shadowOf(area).getResultIntent());

        click(add.findViewById(R.id.address_detail_layout));
        AddressModel place = new AddressModel();
        place.shortAddress = "欢乐港湾";
        place.longAddress = "深圳市宝安区宝华路1号";
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("ADDRESS_MODEL_KEY", place));
        // With name, cover, city, area and address all filled, the submit button must be enabled.
        assertTrue(add.findViewById(R.id.submit_btn).isEnabled());

        click(add.findViewById(R.id.submit_btn));
        // The upload and the request complete on other threads, so the test polls the table until
        // the named row exists.
        waitUntil(() -> server.db.find("mallApply", r -> r.get("name").getAsString().equals("欢乐港湾")) != null);
        JsonObject row = server.db.find("mallApply", r -> r.get("name").getAsString().equals("欢乐港湾"));
        // The area chosen by name is stored by id; failedPhotoUploadHidesTheLoading uses the same
        // id 3 for this area.
        assertEquals(3, row.get("areaId").getAsInt());
        assertEquals(1, row.getAsJsonArray("imageList").size());
        // Success is read from the text inside the latest dialog's decor view, once that dialog
        // exists.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
    }

    @Test
    public void claimUploadsThreeDocuments() throws Exception {
        StoreTestSupport.loginAs(server, "13900000102");
        StoreDetailActivity store = StoreDetailTest.openStore("504");
        click(store.findViewById(R.id.store_do_claim_tv));
        // The claim screen opens only after this confirmation.
        clickInDialog("确定");
        StoreClaimActivity claim = next(store);
        assertEquals("海岸城", text(claim, R.id.store_name_tv));
        click(claim.findViewById(R.id.upload_claim_data_tv));
        StoreUploadClaimDataActivity upload = next(claim);
        // Each of the three document slots must show a placeholder drawable before it is filled;
        // the names doc0, doc1 and doc2 give each slot its own file.
        int[] slots = {R.id.enterprise_business_license_iv, R.id.enterprise_corporate_iv, R.id.enterprise_authorization_iv};
        for (int i = 0; i < slots.length; i++) {
            assertNotNull(((ImageView) upload.findViewById(slots[i])).getDrawable());
            click(upload.findViewById(slots[i]));
            pickPhoto(upload, "doc" + i);
        }
        // Submit becomes enabled once all three documents are picked.
        assertTrue(upload.findViewById(R.id.submit_identity_info).isEnabled());
        click(upload.findViewById(R.id.submit_identity_info));
        waitUntil(() -> server.db.find("mallClaim", r -> r.get("mallId").getAsString().equals("504")) != null);
        JsonObject row = server.db.find("mallClaim", r -> r.get("mallId").getAsString().equals("504"));
        assertEquals(3, row.getAsJsonArray("claimImageList").size());
        // The stored claim carries three images and status 1, the same status StoreErrorPathTest
        // gives its competing claim.
        assertEquals(1, row.get("claimStatus").getAsInt());
    }

    /** A cover photo whose upload fails takes the loading overlay away and adds no store. */
    @Test
    public void failedPhotoUploadHidesTheLoading() throws Exception {
        StoreTestSupport.loginAs(server, "13900000101");
        AddStoreInputInfoActivity add = Robolectric.buildActivity(AddStoreInputInfoActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.store_name_et)).setText("消失的商场");
        click(add.findViewById(R.id.add_first_image_layout));
        pickPhoto(add, "gone");
        // Deleting the picked file after selection makes the cover upload fail at submit; delete
        // must return true, or the failure path is never reached.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").delete());
        CityBean city = new CityBean();
        city.setId("440300");
        city.setName("深圳市");
        click(add.findViewById(R.id.city_layout));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("cityInfo", city));
        click(add.findViewById(R.id.area_layout));
        // The area list is skipped, and a SelectConditionInfo is returned under "AREA_INFO"
        // instead.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("AREA_INFO", new SelectConditionInfo(3, "南山区")));
        AddressModel place = new AddressModel();
        place.longAddress = "深圳市南山区科技园1号";
        click(add.findViewById(R.id.address_detail_layout));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("ADDRESS_MODEL_KEY", place));
        assertTrue(add.findViewById(R.id.submit_btn).isEnabled());
        // loadingCount is private to BaseActivity, so it is read by reflection; the test treats a
        // return to 0 as the overlay having gone.
        java.lang.reflect.Field count = com.brisaren.base.common.commonlib.activity.BaseActivity.class.getDeclaredField("loadingCount");
        count.setAccessible(true);
        click(add.findViewById(R.id.submit_btn));
        waitUntil(() -> {
            try {
                return count.getInt(add) == 0;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw the checked exception, so it is rethrown unchecked and
                // fails the test.
                throw new AssertionError(e);
            }
        });
        // After the overlay clears, the server must hold no row with this name.
        assertNull(server.db.find("mallApply", r -> r.get("name").getAsString().equals("消失的商场")));
    }

    /** A photo taken with the camera, which hands back no data, becomes the cover. */
    @Test
    public void cameraPhotoBecomesTheCover() throws Exception {
        // Reports a camera feature to the package manager before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        AddStoreInputInfoActivity add = Robolectric.buildActivity(AddStoreInputInfoActivity.class).setup().get();
        click(add.findViewById(R.id.add_first_image_layout));
        clickInDialog("拍照");
        Intent camera = shadowOf(add).getNextStartedActivity();
        // The app puts its output Uri in EXTRA_OUTPUT; the test writes the picture there itself,
        // in place of the camera.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = add.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera result carries no data intent, so the screen must use the Uri it chose.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // Polled because the cover appears asynchronously; the add placeholder must then be
        // hidden.
        waitUntil(() -> add.findViewById(R.id.first_image_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.add_first_image_layout).getVisibility());
    }
}
