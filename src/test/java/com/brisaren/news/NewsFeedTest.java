package com.brisaren.news;

import static com.brisaren.news.NewsTests.click;
import static com.brisaren.news.NewsTests.find;
import static com.brisaren.news.NewsTests.row;
import static com.brisaren.news.NewsTests.started;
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

import com.brisaren.bc.StartApp;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.news.cache.ModelCache;
import com.brisaren.news.activity.NewsRecommendUserListActivity;
import com.brisaren.news.activity.search.SearchActivity;
import com.brisaren.news.fragment.NewsHomeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

/** The news home with its feed tabs, the recommended users and their list. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsTests.server();
    }

    /** The first home tab opens on 发现 with the server's posts and the members to follow; search opens. */
    @Test
    public void newsHomeShowsDiscoverFeedAndRecommendedUsers() throws Exception {
        NewsTests.login();
        // feed pages are cached per tab in a static; an earlier test's home leaves its pages there
        ModelCache.clearCache();
        HomeActivity home = (HomeActivity) StartApp.launchToHome(new PrintStream(OutputStream.nullOutputStream()));
        NewsHomeFragment news = (NewsHomeFragment) home.getPresenter().getTabItems().get(0).getFragment();
        View root = news.getView();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("发现", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        waitUntil(() -> find(root, "新开业的社区商业，首层还空着三成") != null && find(root, "招商经理老王") != null);
        // member 101 already follows 102, so 102 is not recommended
        assertNull(find(root.findViewById(R.id.rl_recommend_user), "逛街达人"));
        click(root, R.id.news_search);
        assertEquals(SearchActivity.class.getName(), started(home).getComponent().getClassName());

        // a row's menu needs login: signed out, it opens the login screen
        UserSession.setLoggedIn(false);
        View discover = ModelCache.getOrCreate(3).getView();
        click(discover.findViewById(R.id.iv_arrow));
        assertEquals(YzmLoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** Following from the recommended list follows on the server and reports the change on close. */
    @Test
    public void recommendedUserListFollows() throws Exception {
        NewsTests.login();
        NewsUserModel user = new NewsUserModel();
        user.setMemberId("103");
        user.setNickName("招商经理老王");
        ArrayList<NewsUserModel> users = new ArrayList<>();
        users.add(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsRecommendUserListActivity.class);
        intent.putExtra("user_data", users);
        Activity list = NewsTests.open(intent);
        View root = list.getWindow().getDecorView();
        waitUntil(() -> find(root, "关注") != null);
        assertTrue(find(root, "招商经理老王").getWidth() > 0);
        click(find(root, "关注"));
        waitUntil(() -> find(root, "已关注") != null);
        assertNotNull(NewsTests.server.db.find("attention", r -> "101".equals(r.get("memberId").getAsString())
                && "103".equals(r.get("attentionMemberId").getAsString())));
        click(root, com.brisaren.base.R.id.framework_header_back);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(shadowOf(list).getResultIntent().getBooleanExtra("news_user_is_modify", false));
        // unfollow again so the other tests see the seed state
        NewsTests.server.db.table("attention").removeIf(r -> "103".equals(r.get("attentionMemberId").getAsString()));
        assertFalse(row("attention", "attentionMemberId", "103") != null);
    }
}
