/*
 * Exercises the search screen's history and result tabs against the shared test server. The search
 * helper types a keyword and fires the keyboard's search action, as a user would. Results are
 * detected by NewsTests.find, which walks the window for a shown view with exactly that text, and
 * waitUntil polls until it appears. Tabs are chosen by index through switchTab. Tests that add a
 * follow or a private post remove those rows afterwards so later tests see the seed data.
 */
package com.brisaren.news;

import static com.brisaren.news.NewsTests.click;
import static com.brisaren.news.NewsTests.find;
import static com.brisaren.news.NewsTests.waitIdle;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.brisaren.news.activity.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search with its history and the tabs all, users and posts. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsTests.server();
    }

    private static void search(SearchActivity activity, String keyword) throws InterruptedException {
        EditText input = activity.findViewById(R.id.et_search_input);
        input.setText(keyword);
        // The screen searches on the IME search action, not on text change, so setting the text
        // alone would not run a search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitIdle();
    }

    /** A keyword is kept in the history; 综合 shows the matching posts and users; 用户 follows. */
    @Test
    public void searchShowsPostsAndUsersAndFollows() throws Exception {
        NewsTests.login();
        SearchActivity activity = NewsTests.open(SearchActivity.class);
        View root = activity.getWindow().getDecorView();
        search(activity, "老王");
        // The keyword matches a user's display name, so the 综合 tab lists that user.
        waitUntil(() -> find(root, "招商经理老王") != null);
        // the rows of 综合 are as wide as the page
        search(activity, "咖啡");
        waitUntil(() -> find(root, "周末想找个安静的地方") != null);
        // The first rl_news_info row found under the window must be exactly as wide as the pager
        // that holds the tab pages.
        assertEquals(activity.findViewById(R.id.vp_news).getWidth(), root.findViewById(R.id.rl_news_info).getWidth());
        search(activity, "天环");
        waitUntil(() -> find(root, "天环广场新店开业") != null);
        waitUntil(() -> find(root, "天环广场") != null);
        // A post whose text lacks the keyword must not be listed, so results are filtered and not
        // simply the whole feed.
        assertNull(find(root, "万象城周末客流回暖"));

        // Index 1 is the 用户 tab, where each user row has a 关注 button.
        activity.switchTab(1);
        search(activity, "老王");
        waitUntil(() -> find(root, "关注") != null);
        // find returns the first shown 关注 view, which is the button of the single matching user.
        click(find(root, "关注"));
        waitUntil(() -> NewsTests.server.db.find("attention", r -> "101".equals(r.get("memberId").getAsString())
                && "103".equals(r.get("attentionMemberId").getAsString())) != null);
        // The follow is removed directly in the database so that a later run can follow member 103
        // again.
        NewsTests.server.db.table("attention").removeIf(r -> "103".equals(r.get("attentionMemberId").getAsString()));

        // back to the history: both keywords, the latest first
        activity.showHistory(true);
        activity.loadHistory();
        ListView history = activity.findViewById(R.id.search_list);
        // 老王 was searched both first and last, so as the latest keyword it heads the list, with 天环
        // as the search before it in second place.
        assertEquals("老王", history.getAdapter().getItem(0).toString());
        assertEquals("天环", history.getAdapter().getItem(1).toString());
    }

    /** 商场 lists the matching mall in rows laid out with a width. */
    @Test
    public void mallTabShowsTheMall() throws Exception {
        SearchActivity activity = NewsTests.open(SearchActivity.class);
        View root = activity.getWindow().getDecorView();
        // Index 3 is the 商场 tab; no login is needed to search malls.
        activity.switchTab(3);
        search(activity, "天环");
        waitUntil(() -> find(root, "天环广场") != null);
        assertTrue(find(root, "天环广场").getWidth() > 0);
    }

    /** A keyword without matches shows the empty view and no rows. */
    @Test
    public void searchWithoutResultsShowsEmpty() throws Exception {
        SearchActivity activity = NewsTests.open(SearchActivity.class);
        View root = activity.getWindow().getDecorView();
        search(activity, "没有这个词");
        // The empty layout turning visible is the signal that the search answered with no rows.
        waitUntil(() -> root.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertNull(find(root, "天环广场新店开业"));
    }

    /** Another member's private post is not found. */
    @Test
    public void privatePostOfOthersIsNotFound() throws Exception {
        NewsTests.login();
        // The copy keeps every field of post 9002, including its owner, while the changes below
        // leave the seeded row untouched.
        com.google.gson.JsonObject post = NewsTests.row("info", "infoId", "9002").deepCopy();
        post.addProperty("infoId", "9902");
        post.addProperty("title", "只给自己看的笔记");
        post.addProperty("privacy", true);
        NewsTests.server.db.table("info").add(post);
        SearchActivity activity = NewsTests.open(SearchActivity.class);
        View root = activity.getWindow().getDecorView();
        search(activity, "只给自己看");
        waitUntil(() -> root.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        // The added row is removed again, but only if the wait above succeeded.
        NewsTests.server.db.table("info").remove(post);
    }
}
