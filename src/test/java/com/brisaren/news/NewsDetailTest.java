package com.brisaren.news;

import static com.brisaren.news.NewsTests.click;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisaren.news.activity.detail.NewsDetailActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news detail, its collect toggle and a post that is gone. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsTests.server();
    }

    private static NewsDetailActivity open(String infoId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("news_info_id", infoId);
        return NewsTests.open(intent);
    }

    private static String text(NewsDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The post of the server is shown with its author; collect and collect again toggle on the server. */
    @Test
    public void detailShowsPostAndCollectToggles() throws Exception {
        NewsTests.login();
        NewsDetailActivity a = open("9002");
        waitUntil(() -> "逛街达人".equals(text(a, R.id.user_name)));
        JsonObject post = NewsTests.row("info", "infoId", "9002");
        long loads = NewsTests.calls("v1/info/detail");
        click(a, R.id.btn_collect);
        // collected, then the page is loaded again
        waitUntil(() -> "1".equals(text(a, R.id.tv_collect)) && NewsTests.calls("v1/info/detail") > loads);
        NewsTests.waitIdle();
        assertEquals(1, post.get("collectionCount").getAsInt());
        click(a, R.id.btn_collect);
        waitUntil(() -> "0".equals(text(a, R.id.tv_collect)));
        assertNull(NewsTests.row("collect", "infoId", "9002"));
    }

    /** Tapping the author's avatar before the post has arrived does nothing and does not crash. */
    @Test
    public void avatarTapBeforePostArrivesIsIgnored() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("news_info_id", "9002");
        NewsDetailActivity a;
        synchronized (NewsTests.server.db) {
            a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
            click(a, R.id.user_icon);
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        waitUntil(() -> "逛街达人".equals(text(a, R.id.user_name)));
    }

    private static void click(NewsDetailActivity a, int id) throws InterruptedException {
        NewsTests.click(a.findViewById(id));
    }

    /** A post that no longer exists shows the server's message instead of the post. */
    @Test
    public void missingPostShowsMessage() throws Exception {
        NewsDetailActivity a = open("404");
        waitUntil(() -> a.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("内容不存在或已删除", text(a, R.id.tv_empty_sub));
    }
}
