/*
 * Follows one logged-in member through a post's detail page: a comment's mention span, liking it,
 * its reply list, writing a new comment and deleting one. Each step is checked both on screen and
 * in the stub server's tables. Unlike the other screen tests here, no app state is reset before
 * the test, so whatever the earlier test run left behind stays in place. Waits poll until the page
 * or the server catches up.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.AccountTestSupport.loginAs;
import static com.brisaren.testing.TestServer.waitUntil;
import static com.brisaren.bizbase.SocialTestSupport.dialog;
import static com.brisaren.bizbase.SocialTestSupport.row;
import static com.brisaren.bizbase.SocialTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.bizbase.biz.reply.NewsReplyListActivity;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.news.activity.detail.NewsDetailActivity;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The comment and likers tabs of a post's detail page, with mentions. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * Started once for the class; the test reads and changes its evaluate and info rows directly.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void commentsAreLikedOpenedAndDeletedAndLikersListed() throws Exception {
        // The likes, the new comment and the delete all need a session; loginAs stores one as a
        // code login would.
        loginAs(server, "13900000102");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("news_info_id", "9001");
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        waitUntil(() -> shows(a, "周六人确实多"));
        // The comments tab and the likers tab load separately, so the test waits for both a
        // comment and a liker's name.
        waitUntil(() -> shows(a, "张经理"));

        View comment = row(root, "周六人确实多");
        Spanned content = (Spanned) ((TextView) comment.findViewById(R.id.tv_content)).getText();
        ClickableSpan[] mentions = content.getSpans(0, content.length(), ClickableSpan.class);
        // The mention is the only clickable span in the content, and it covers exactly the
        // "@商场观察员" text.
        assertEquals(1, mentions.length);
        assertEquals("@商场观察员", content.subSequence(content.getSpanStart(mentions[0]), content.getSpanEnd(mentions[0])).toString());

        click(comment.findViewById(R.id.star_layout));
        // A like is confirmed by the server row of comment 9101, not by the screen.
        waitUntil(() -> SocialTestSupport.row(server, "evaluate", "evaluateId", "9101").get("likesCount").getAsInt() == 1);

        click(row(root, "周六人确实多").findViewById(R.id.tv_total));
        // The reply count opens the reply list for a result, carrying the comment as
        // "news_info_evaluate".
        Intent replies = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(NewsReplyListActivity.class.getName(), replies.getComponent().getClassName());
        NewsEvaluateModel back = (NewsEvaluateModel) replies.getSerializableExtra("news_info_evaluate");
        back.setReplyCount(5);
        // Hands back a changed copy with 5 replies; the page takes the count from that result and
        // updates the row.
        shadowOf(a).receiveResult(replies, Activity.RESULT_OK, new Intent().putExtra("news_info_evaluate", back));
        waitUntil(() -> shows(a, "5条评论"));

        // a new comment through the input dialog of the page's comment button
        click(a.findViewById(R.id.btn_msg));
        // The page's comment button opens this input dialog; the comment is typed and sent from
        // the dialog's own views.
        com.brisaren.bizbase.newsevaluate.NewsInputDialog input = dialog(a, com.brisaren.bizbase.newsevaluate.NewsInputDialog.class);
        ((android.widget.EditText) input.getView().findViewById(R.id.et_bottom_input)).setText("说得对");
        click(input.getView().findViewById(R.id.tv_bottom_submit));
        waitUntil(() -> shows(a, "说得对"));
        // The server's comment count for post 9001 reads 3 after the new comment is added.
        assertEquals(3, SocialTestSupport.row(server, "info", "infoId", "9001").get("evaluateCount").getAsInt());

        click(row(root, "周六人确实多"));
        // Clicking a comment row opens a bottom dialog of actions, and the delete is chosen from
        // it.
        click(row(dialog(a, BottomDialog.class).getView(), "删除"));
        waitUntil(() -> !shows(a, "周六人确实多"));
        assertNull(SocialTestSupport.row(server, "evaluate", "evaluateId", "9101"));
        // Once the delete is done, the comment row is gone from the server and the post's comment
        // count reads 1.
        assertEquals(1, SocialTestSupport.row(server, "info", "infoId", "9001").get("evaluateCount").getAsInt());
    }
}
