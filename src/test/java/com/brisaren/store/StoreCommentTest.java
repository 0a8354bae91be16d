/*
 * Exercises the store comment screens: the filtered comment list, a comment's detail page with
 * like, collect and delete, and publishing. A stub API server's in-memory "info" table both feeds
 * these screens and records what they send. info finds a row by content prefix, and pick taps an
 * entry in whichever filter pop-up is showing. Screens are reached through
 * StoreDetailTest.openStore and StoreTestSupport.next. Because loading is asynchronous, every
 * expectation about rows or counts is polled with waitUntil.
 */
package com.brisaren.store;

import static com.brisaren.store.StoreTestSupport.click;
import static com.brisaren.store.StoreTestSupport.clickInDialog;
import static com.brisaren.store.StoreTestSupport.clickRow;
import static com.brisaren.store.StoreTestSupport.find;
import static com.brisaren.store.StoreTestSupport.next;
import static com.brisaren.store.StoreTestSupport.rows;
import static com.brisaren.store.StoreTestSupport.text;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bizbase.biz.position.model.AddressModel;
import com.brisaren.store.activity.comment.StoreCommentDetailActivity;
import com.brisaren.store.activity.comment.StoreCommentListActivity;
import com.brisaren.store.activity.comment.StoreCommentPublishActivity;
import com.brisaren.store.activity.store.StoreDetailActivity;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import per.wsj.library.AndRatingBar;

/** The comment list with its filters, a comment's page, publishing one. */
@RunWith(RobolectricTestRunner.class)
public class StoreCommentTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static JsonObject info(String content) {
        // The has check skips rows without a content field, which get would otherwise return as
        // null; the result is the first match or null.
        return server.db.find("info", r -> r.has("content") && r.get("content").getAsString().startsWith(content));
    }

    /** Picks the entry with this text in the filter pop-up that is showing. */
    private static void pick(String text) throws Exception {
        // Precondition: a filter layout was clicked just before, so the latest pop-up is the one
        // to use.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Relies on the list being the first child of the pop-up's content view; a layout change
        // there breaks the cast.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) content).getChildAt(0);
        clickRow(list, text);
    }

    @Test
    public void commentListFiltersByIdentityAndLevel() throws Exception {
        StoreDetailActivity store = StoreDetailTest.openStore("501");
        click(store.findViewById(R.id.comment_layout));
        StoreCommentListActivity comments = next(store);
        RecyclerView list = comments.findViewById(com.brisaren.bizbase.R.id.rl_qa_news_info);
        // Both comments on store 501 must be visible before filtering starts.
        waitUntil(() -> find(rows(list), "周末客流很好") != null && find(rows(list), "品牌有点少") != null);

        click(comments.findViewById(R.id.select_comment_type_layout));
        pick("达人点评");
        // The test waits for the removed comment to vanish before asserting that the other one
        // remains.
        waitUntil(() -> find(rows(list), "周末客流很好") == null);
        assertNotNull(find(rows(list), "品牌有点少"));
        assertEquals("达人点评", text(comments, R.id.comment_type_name_tv));

        click(comments.findViewById(R.id.comment_level_layout));
        pick("好评");
        // The level filter applies on top of the identity filter: "好评" hides the remaining comment
        // and "差评" brings it back.
        waitUntil(() -> find(rows(list), "品牌有点少") == null);
        click(comments.findViewById(R.id.comment_level_layout));
        pick("差评");
        waitUntil(() -> find(rows(list), "品牌有点少") != null);
    }

    @Test
    public void commentDetailLikesCollectsAndDeletes() throws Exception {
        StoreTestSupport.loginAs(server, "13900000101");
        StoreDetailActivity store = StoreDetailTest.openStore("501");
        clickRow(store.findViewById(R.id.comment_list_view), "品牌有点少");
        StoreCommentDetailActivity other = next(store);
        waitUntil(() -> text(other, R.id.user_name).equals("逛街达人"));
        click(other.findViewById(R.id.btn_star));
        // Each count is polled as text after its tap, because the request returns later.
        waitUntil(() -> text(other, R.id.tv_star).equals("1"));
        click(other.findViewById(R.id.btn_collect));
        waitUntil(() -> text(other, R.id.tv_collect).equals("1"));
        // likesCount in the server row confirms the like reached the server, not just the label.
        assertEquals(1, info("品牌有点少").get("likesCount").getAsInt());

        // Deep-copying an existing row gives a complete comment; the new id, mall 504 and content
        // make it a separate comment on another store.
        JsonObject mine = info("周末客流很好").deepCopy();
        mine.addProperty("infoId", "9199");
        mine.addProperty("mallId", "504");
        mine.addProperty("content", "待删除的点评");
        // Added to the table directly, so openStore("504") loads it with the store.
        server.db.table("info").add(mine);
        StoreDetailActivity store2 = StoreDetailTest.openStore("504");
        clickRow(store2.findViewById(R.id.comment_list_view), "待删除的点评");
        StoreCommentDetailActivity own = next(store2);
        waitUntil(() -> text(own, R.id.user_name).equals("商场观察员"));
        click(own.findViewById(R.id.iv_more));
        clickInDialog("删除");
        // Deleting finishes the detail page, and the row must be gone from the server.
        waitUntil(own::isFinishing);
        assertNull(info("待删除的点评"));
        // The store page behind it refreshes its count to "(0)", so store 504 has no other
        // comment.
        waitUntil(() -> text(store2, R.id.comment_count_tv).equals("(0)"));
    }

    @Test
    public void publishSendsRatingsTextAndPickedPlace() throws Exception {
        StoreTestSupport.loginAs(server, "13900000102");
        StoreDetailActivity store = StoreDetailTest.openStore("502");
        assertNotNull(((ImageView) store.findViewById(R.id.publish_comment_iv)).getDrawable());
        click(store.findViewById(R.id.publish_comment_iv));
        clickInDialog("商户点评");
        StoreCommentPublishActivity publish = next(store);
        RecyclerView ratings = publish.findViewById(R.id.publish_comment_rating_list_view);
        // Rating rows load asynchronously; a known item name shows they are in.
        waitUntil(() -> find(ratings, "租金") != null);
        View next = publish.findViewById(R.id.tv_next);
        assertNotNull(((ImageView) publish.findViewById(R.id.anonymous_comment)).getDrawable());
        ((EditText) publish.findViewById(R.id.et_news_content)).setText("新开的餐饮区人很多");
        // Text alone does not enable the next button; the overall rating and every item rating are
        // also needed.
        assertFalse(next.isEnabled());
        ((AndRatingBar) publish.findViewById(R.id.whole_rating_bar)).setRating(4);
        // getChildCount covers only the rows laid out; the later check of two scoreItemList
        // entries shows both rows were rated.
        for (int i = 0; i < ratings.getChildCount(); i++) {
            ((AndRatingBar) ratings.getChildAt(i).findViewById(R.id.comment_rating_bar)).setRating(5);
        }
        assertTrue(next.isEnabled());

        click(publish.findViewById(R.id.tv_location));
        Intent pickPlace = shadowOf(publish).getNextStartedActivity();
        AddressModel place = new AddressModel();
        place.city = "广州市";
        place.shortAddress = "天环广场";
        place.longAddress = "天河路218号";
        place.lat = "23.13";
        place.lon = "113.32";
        // The place picker is not run; an AddressModel is returned under "ADDRESS_MODEL_KEY".
        shadowOf(publish).receiveResult(pickPlace, Activity.RESULT_OK, new Intent().putExtra("ADDRESS_MODEL_KEY", place));

        click(next);
        // Publishing finishes the screen, after which the row is looked up by its text.
        waitUntil(publish::isFinishing);
        JsonObject row = info("新开的餐饮区人很多");
        assertEquals("502", row.get("mallId").getAsString());
        // The stored poiName comes from the picked place's shortAddress.
        assertEquals("天环广场", row.get("poiName").getAsString());
        assertEquals(2, row.getAsJsonArray("scoreItemList").size());
        // The caller receives RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
    }

    /** Tapping the avatar of an anonymous comment opens no user page. */
    @Test
    public void anonymousCommentAvatarOpensNoUserPage() throws Exception {
        StoreDetailActivity store = StoreDetailTest.openStore("502");
        clickRow(store.findViewById(R.id.comment_list_view), "年轻人很多");
        StoreCommentDetailActivity detail = next(store);
        waitUntil(() -> text(detail, R.id.user_name).equals("匿名用户"));
        click(detail.findViewById(R.id.user_icon));
        // Tapping the avatar started no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
