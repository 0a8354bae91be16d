/*
 * Tests the question page for question 9006: following and unfollowing, opening the invite and
 * answer screens, a tap made before the question has loaded, and a question the server no longer
 * has. Follow changes are checked in two places: in the NewsListModel that the page posts on the
 * EventBus, and in the server's collect table. A detail-call counter shows the page reloads the
 * question after following.
 */
package com.brisaren.qa;

import static com.brisaren.news.NewsTests.click;
import static com.brisaren.news.NewsTests.started;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.news.NewsTests;
import com.brisaren.news.R;
import com.brisaren.news.activity.NewsPublishActivity;
import com.brisaren.qa.detail.QaNewsDetailActivity;
import com.brisaren.qa.user.QaNewsInviteUserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The question page, following the question, inviting and answering. */
@RunWith(RobolectricTestRunner.class)
public class QaDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsTests.server();
    }

    private static QaNewsDetailActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QaNewsDetailActivity.class);
        intent.putExtra("qa_info_id", id);
        return NewsTests.open(intent);
    }

    /** Follow then unfollow: the server and the model other screens receive go up and back down. */
    @Test
    public void questionPageFollowsInvitesAndAnswers() throws Exception {
        NewsTests.login();
        QaNewsDetailActivity a = open("9006");
        // The title arriving means the detail request has answered and the page is filled in.
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_qa_title)).getText().toString().contains("社区商业招商"));
        List<NewsListModel> posted = new ArrayList<>();
        // Subscribing with this test as key collects every NewsListModel posted; the matching
        // unsubscribe runs only if all checks between them pass.
        EventBus.getInstance().subscribe(this, NewsListModel.class, posted::add);

        // Detail calls are counted before following, so the wait below can see the page fetch the
        // question again.
        long loads = NewsTests.calls("v1/question/detail");
        click(a.findViewById(R.id.tv_qa_attention));
        waitUntil(() -> posted.size() == 1 && NewsTests.calls("v1/question/detail") > loads);
        NewsTests.waitIdle();
        assertTrue(posted.get(0).getCollection());
        // After following, the posted model reports one follower and the server then holds a
        // collect row for 9006.
        assertEquals(1, posted.get(0).getCollectionCount());
        waitUntil(() -> NewsTests.row("collect", "infoId", "9006") != null);

        click(a.findViewById(R.id.tv_qa_attention));
        waitUntil(() -> posted.size() == 2);
        assertFalse(posted.get(1).getCollection());
        // Unfollowing posts a second model with the flag off and the count back to zero, and the
        // collect row is gone.
        assertEquals(0, posted.get(1).getCollectionCount());
        assertNull(NewsTests.row("collect", "infoId", "9006"));
        EventBus.getInstance().unsubscribe(this);

        click(a.findViewById(R.id.tv_qa_invite));
        Intent invite = started(a);
        assertEquals(QaNewsInviteUserActivity.class.getName(), invite.getComponent().getClassName());
        click(a.findViewById(R.id.bottom_layout));
        Intent answer = started(a);
        assertEquals(NewsPublishActivity.class.getName(), answer.getComponent().getClassName());
        // The answer bar opens the writing screen with the question id, which is what puts the
        // later preview into answer mode.
        assertEquals("9006", answer.getStringExtra("qa_info_id"));
    }

    /** A signed-in member tapping the answer bar before the question has arrived stays on the page. */
    @Test
    public void answerBarTapBeforeQuestionArrivesIsIgnored() throws Exception {
        NewsTests.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QaNewsDetailActivity.class);
        intent.putExtra("qa_info_id", "9006");
        QaNewsDetailActivity a;
        // The build and click happen while this thread holds the database's monitor, so any server
        // code that locks the database cannot answer yet; the tap therefore lands before the
        // question arrives.
        synchronized (NewsTests.server.db) {
            a = Robolectric.buildActivity(QaNewsDetailActivity.class, intent).setup().get();
            click(a.findViewById(R.id.bottom_layout));
        }
        // No screen may have been started by the early tap.
        assertNull(started(a));
        // Once the monitor is released, the question still loads, so the ignored tap left the page
        // working.
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_qa_title)).getText().toString().contains("社区商业招商"));
    }

    /** A question that is gone shows the server's message. */
    @Test
    public void missingQuestionShowsMessage() throws Exception {
        // No question has id 404, so the server answers with its not-found message.
        QaNewsDetailActivity a = open("404");
        waitUntil(() -> a.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("内容不存在或已删除", ((TextView) a.findViewById(R.id.tv_empty_sub)).getText().toString());
    }
}
