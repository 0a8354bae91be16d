/*
 * Checks how the store screens behave when the server refuses or data has vanished. It covers a
 * claim on an already claimed store, a claim another member files while documents are being
 * picked, and a comment deleted before its page opens. It reuses openStore from StoreDetailTest,
 * and pickPhoto and grantPhotos from StoreAddClaimTest. It changes the stub server's tables
 * directly between steps to set up each case.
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.brisaren.store.activity.claim.StoreClaimActivity;
import com.brisaren.store.activity.claim.StoreUploadClaimDataActivity;
import com.brisaren.store.activity.comment.StoreCommentDetailActivity;
import com.brisaren.store.activity.store.StoreDetailActivity;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the store screens do when the server says no or the data is gone. */
@RunWith(RobolectricTestRunner.class)
public class StoreErrorPathTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void grantPhotos() throws Exception {
        // grantPhotos is an instance method, so a throwaway instance runs the same FileProvider
        // reset and permission grants before each test.
        new StoreAddClaimTest().grantPhotos();
    }

    /** A claimed store shows why instead of the promise; a claim made meanwhile stops the upload. */
    @Test
    public void claimIsRefusedWhenTheStoreIsTaken() throws Exception {
        StoreTestSupport.loginAs(server, "13900000102");
        StoreDetailActivity claimed = StoreDetailTest.openStore("501");
        click(claimed.findViewById(R.id.store_do_claim_tv));
        // For an already claimed store, the claim tap only shows this toast and starts no screen.
        assertEquals("该商场已被认领", ShadowToast.getTextOfLatestToast().toString());
        assertNull(shadowOf(claimed).getNextStartedActivity());

        StoreDetailActivity store = StoreDetailTest.openStore("503");
        click(store.findViewById(R.id.store_do_claim_tv));
        clickInDialog("确定");
        StoreClaimActivity claim = next(store);
        click(claim.findViewById(R.id.upload_claim_data_tv));
        StoreUploadClaimDataActivity upload = next(claim);
        for (int slot : new int[]{R.id.enterprise_business_license_iv, R.id.enterprise_corporate_iv, R.id.enterprise_authorization_iv}) {
            click(upload.findViewById(slot));
            StoreAddClaimTest.pickPhoto(upload, "doc" + slot);
        }
        // A competing claim is inserted after the documents are picked but before submit, with
        // status 1 like a claim the app files.
        JsonObject other = new JsonObject();
        other.addProperty("mallId", "503");
        other.addProperty("memberId", "101");
        other.addProperty("claimStatus", 1);
        server.db.table("mallClaim").add(other);
        // Counts this store's claims before submitting, to prove afterwards that nothing was
        // added.
        int claims = server.db.where("mallClaim", r -> r.get("mallId").getAsString().equals("503")).size();
        click(upload.findViewById(R.id.submit_identity_info));
        // The refusal appears as a dialog, found by its text in the latest dialog's decor view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正在审核中") != null);
        assertEquals(claims, server.db.where("mallClaim", r -> r.get("mallId").getAsString().equals("503")).size());
    }

    /** A comment deleted before its page loads shows the server's message and no actions. */
    @Test
    public void deletedCommentShowsItsMessage() throws Exception {
        StoreDetailActivity store = StoreDetailTest.openStore("501");
        // The comment is removed after the store page has loaded its list, so its row can still be
        // tapped while the detail request finds nothing.
        server.db.table("info").removeIf(r -> r.get("infoId").getAsString().equals("9102"));
        clickRow(store.findViewById(R.id.comment_list_view), "品牌有点少");
        StoreCommentDetailActivity detail = next(store);
        waitUntil(() -> text(detail, R.id.tv_empty_sub).equals("该点评已删除"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.no_data_layout).getVisibility());
        // Without a comment, the more button that holds the actions is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_more).getVisibility());
    }
}
