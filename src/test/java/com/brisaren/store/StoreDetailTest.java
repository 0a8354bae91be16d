/*
 * Covers the store detail page and the screens it opens (pictures, recruit, tender and shop rent
 * lists), plus following a store before and after login, against a stub API server. openStore is
 * shared with the other store test classes. It builds the detail activity for a store id passed as
 * the "STORE_ID" extra. It returns only after the store name has loaded, so callers can read the
 * page at once. follow looks up the server's attention table by member and mall to check what
 * following changed.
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

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.store.activity.store.StoreDetailActivity;
import com.brisaren.store.activity.store.StoreDetailPictureListActivity;
import com.brisaren.store.activity.store.StoreRecruitDetailActivity;
import com.brisaren.store.activity.store.StoreRecruitListActivity;
import com.brisaren.store.activity.store.StoreShopRentListActivity;
import com.brisaren.store.activity.store.StoreTenderDetailActivity;
import com.brisaren.store.activity.store.StoreTenderListActivity;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store detail page, its pictures, and rent, recruit and tender. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Precondition: the calling class has started its server; the wait on a non-empty store name
     * covers the page's asynchronous load.
     */
    static StoreDetailActivity openStore(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("STORE_ID", id);
        StoreDetailActivity screen = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        waitUntil(() -> !text(screen, R.id.store_name_tv).isEmpty());
        return screen;
    }

    /**
     * Returns null when the member does not follow the mall, which the unfollow step asserts.
     */
    private static JsonObject follow(String member, String mall) {
        return server.db.find("mallAttention", r -> r.get("memberId").getAsString().equals(member)
                && r.get("mallId").getAsString().equals(mall));
    }

    @Test
    public void detailShowsTheStoreAndFollowsAfterLogin() throws Exception {
        StoreDetailActivity store = openStore("501");
        assertEquals("万象城", text(store, R.id.store_name_tv));
        // The comment count is shown in parentheses.
        assertEquals("(2)", text(store, R.id.comment_count_tv));
        assertNotNull(find(store.findViewById(R.id.comment_list_view), "周末客流很好"));

        click(store.findViewById(R.id.attention_store_tv));
        // Without a login, following opens the login screen, compared here by class name.
        assertEquals(YzmLoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        // Logging in on the same open page lets the next tap follow the store.
        StoreTestSupport.loginAs(server, "13900000102");
        click(store.findViewById(R.id.attention_store_tv));
        waitUntil(() -> text(store, R.id.attention_store_tv).equals("已关注"));
        assertNotNull(follow("102", "501"));

        click(store.findViewById(R.id.attention_store_tv));
        // Unfollowing asks for confirmation first, and the label and the server row both revert.
        clickInDialog("确定");
        waitUntil(() -> text(store, R.id.attention_store_tv).equals("关注"));
        assertNull(follow("102", "501"));
    }

    @Test
    public void picturesShowOfficialAndCommentPictures() throws Exception {
        StoreDetailActivity store = openStore("501");
        click(store.findViewById(R.id.check_more_picture_tv));
        StoreDetailPictureListActivity pictures = next(store);
        // The picture count text is filled before the grid's data arrives.
        assertEquals("共2张", text(pictures, R.id.picture_count_tv));
        RecyclerView grid = pictures.findViewById(R.id.comment_picture_list_view);
        // The adapter can still be null until data loads, so both conditions are polled.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, pictures.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void rentRecruitAndTenderOpenFromTheStore() throws Exception {
        StoreDetailActivity store = openStore("501");
        // Store 501 shows its rent section; store 504 at the end does not.
        assertEquals(View.VISIBLE, store.findViewById(R.id.store_rent_info_layout).getVisibility());

        click(store.findViewById(R.id.recruit_layout));
        StoreRecruitListActivity recruits = next(store);
        RecyclerView recruitList = recruits.findViewById(R.id.recruit_list_view);
        waitUntil(() -> find(recruitList, "招商经理") != null);
        clickRow(recruitList, "招商经理");
        StoreRecruitDetailActivity recruit = next(recruits);
        waitUntil(() -> text(recruit, R.id.salary_tv).contains("15-25K"));

        // The store page is still alive after the recruit screens open, so it can be tapped again
        // to open the tender list.
        click(store.findViewById(R.id.tender_layout));
        StoreTenderListActivity tenders = next(store);
        RecyclerView tenderList = tenders.findViewById(R.id.tender_list_view);
        waitUntil(() -> find(tenderList, "中庭美陈改造") != null);
        clickRow(tenderList, "中庭美陈改造");
        StoreTenderDetailActivity tender = next(tenders);
        waitUntil(() -> text(tender, R.id.tender_project_number_tv).equals("ZB-2026-015"));
        // The tender time and place are joined by two spaces in a single text view.
        assertEquals("2026-12-28 10:00  万象城管理处会议室", text(tender, R.id.tender_time_address_tv));
        assertEquals("投标保证金5万元", text(tender, R.id.tender_other_info_tv));

        click(store.findViewById(R.id.shop_rent_layout));
        StoreShopRentListActivity rents = next(store);
        RecyclerView rentList = rents.findViewById(R.id.store_rent_list_view);
        waitUntil(() -> find(rentList, "L2-08") != null);

        StoreDetailActivity other = openStore("504");
        // A store without rent data hides the whole section.
        assertEquals(View.GONE, other.findViewById(R.id.store_rent_info_layout).getVisibility());
    }
}
