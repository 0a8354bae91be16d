/*
 * Tests the reply list of one comment. open() builds the screen from a comment model, passed the
 * way the comment list passes it, for post 9001, and waits for a seeded reply to show. Likes,
 * replies, mentions and deletes are checked against the server's evaluate and reply rows. Replies
 * are typed in the input dialog opened from the list's input bar. The @ picker is a separate
 * activity started for result; its result is passed to the dialog directly through
 * onActivityResult with request code 1200. A mention goes into the text as @nickname, and the
 * stored reply's contentConfig names the member id.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.AccountTestSupport.loginAs;
import static com.brisaren.bizbase.AccountTestSupport.toast;
import static com.brisaren.testing.TestServer.waitUntil;
import static com.brisaren.bizbase.SocialTestSupport.dialog;
import static com.brisaren.bizbase.SocialTestSupport.row;
import static com.brisaren.bizbase.SocialTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.brisaren.base.widget.bottomdialog.BottomDialog;
import com.brisaren.bizbase.biz.atuser.NewsAtUserActivity;
import com.brisaren.bizbase.biz.reply.NewsReplyListActivity;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.newsevaluate.NewsInputDialog;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reply list of one comment, the @user picker and the comment/reply input dialog. */
@RunWith(RobolectricTestRunner.class)
public class ReplyListTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** The seeded comment 9101 (by member 102) on post 9001, as the comment list hands it over. */
    private static NewsReplyListActivity open() throws Exception {
        NewsEvaluateModel comment = new NewsEvaluateModel();
        comment.setEvaluateId("9101");
        comment.setMemberId("102");
        comment.setNickName("逛街达人");
        comment.setContent("周六人确实多");
        // replyCount 1 matches the one seeded reply. The count returned on close is checked
        // against it after the test's reply has been added and deleted.
        comment.setReplyCount(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsReplyListActivity.class)
                .putExtra("news_info_id", "9001").putExtra("news_info_evaluate", comment);
        NewsReplyListActivity a = Robolectric.buildActivity(NewsReplyListActivity.class, intent).setup().get();
        // Replies load after setup, so the test polls until the seeded reply shows.
        waitUntil(() -> shows(a, "停车也难"));
        return a;
    }

    private static NewsInputDialog input(NewsReplyListActivity a) throws Exception {
        // Clicking the input bar opens the dialog. dialog() looks it up among the dialogs shown,
        // and assertNotNull fails if it is missing.
        click(a.findViewById(R.id.tv_input_reply));
        NewsInputDialog d = dialog(a, NewsInputDialog.class);
        assertNotNull(d);
        return d;
    }

    @Test
    public void likeReplyWithMentionDeleteAndClose() throws Exception {
        loginAs(server, "13900000101");
        NewsReplyListActivity a = open();
        click(a.findViewById(R.id.star_layout));
        // Liking the comment raises the shown star count to 1.
        waitUntil(() -> "1".equals(((TextView) a.findViewById(R.id.star_num)).getText().toString()));

        NewsInputDialog d = input(a);
        EditText text = d.getView().findViewById(R.id.et_bottom_input);
        text.setText("同感 ");
        // The cursor is put at the end so that the mention goes in after the typed text.
        text.setSelection(text.length());
        click(d.getView().findViewById(R.id.iv_at));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(NewsAtUserActivity.class.getName(), pick.getComponent().getClassName());

        // the picker lists whom 101 follows, searched by name; the chosen user comes back
        NewsAtUserActivity picker = Robolectric.buildActivity(NewsAtUserActivity.class, pick).setup().get();
        waitUntil(() -> shows(picker, "逛街达人"));
        EditText search = picker.findViewById(R.id.et_user_input);
        search.setText("没有这个人");
        // The picker searches on the IME search action, not while typing. A name that matches no
        // one empties the list.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !shows(picker, "逛街达人"));
        // Clearing the search text brings the full follow list back without pressing search.
        search.setText("");
        waitUntil(() -> shows(picker, "逛街达人"));
        click(row(picker.getWindow().getDecorView(), "逛街达人"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("102", ((NewsUserModel) chosen.getSerializableExtra("news_user_info")).getMemberId());
        // The picker's result intent goes straight to the dialog with request code 1200, the way
        // the hosting screen would pass it on.
        d.onActivityResult(1200, Activity.RESULT_OK, chosen);
        assertTrue(text.getText().toString(), text.getText().toString().contains("@逛街达人"));

        click(d.getView().findViewById(R.id.tv_bottom_submit));
        waitUntil(() -> shows(a, "同感"));
        // The new reply raises the comment's replyCount on the server from 1 to 2.
        assertEquals("2", SocialTestSupport.row(server, "evaluate", "evaluateId", "9101").get("replyCount").getAsString());
        // The stored reply's text is 同感 @逛街达人, and its contentConfig includes member id 102.
        assertTrue(SocialTestSupport.row(server, "reply", "content", "同感 @逛街达人").get("contentConfig").getAsString().contains("102"));

        // own reply: the row menu offers 删除
        click(row(a.getWindow().getDecorView(), "同感"));
        BottomDialog menu = dialog(a, BottomDialog.class);
        click(row(menu.getView(), "删除"));
        waitUntil(() -> !shows(a, "同感"));
        assertNull(SocialTestSupport.row(server, "reply", "content", "同感 @逛街达人"));

        click(a.findViewById(R.id.iv_close));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        NewsEvaluateModel back = (NewsEvaluateModel) shadowOf(a).getResultIntent().getSerializableExtra("news_info_evaluate");
        // After the reply is deleted the count is back to 1, and the like from the start of this
        // test comes back in the result as well.
        assertEquals(1, back.getReplyCount());
        assertTrue(back.getLikes());
    }

    /** After leaving the @ button's picker unchosen, a typed '@' is replaced by the mention picked next. */
    @Test
    public void typedAtAfterLeavingPickerIsReplacedByMention() throws Exception {
        loginAs(server, "13900000101");
        NewsInputDialog d = input(open());
        EditText text = d.getView().findViewById(R.id.et_bottom_input);
        click(d.getView().findViewById(R.id.iv_at));
        // The picker is left without a choice, so the dialog gets RESULT_CANCELED and no intent.
        d.onActivityResult(1200, Activity.RESULT_CANCELED, null);
        text.setText("同感 ");
        text.setSelection(text.length());
        // Types an @ at the cursor. The mention picked next must replace it, so the text ends with
        // one @nickname and not @@nickname.
        text.getText().insert(text.getSelectionStart(), "@");
        d.onActivityResult(1200, Activity.RESULT_OK, new Intent().putExtra("news_user_info", user("102", "逛街达人")));
        assertEquals("同感 @逛街达人", text.getText().toString().trim());
    }

    /** In a reply to a reply, shown as "回复 name: content", the mention is coloured where it is shown. */
    @Test
    public void replyToReplyColoursItsMention() throws Exception {
        loginAs(server, "13900000101");
        NewsReplyListActivity a = open();
        click(row(a.getWindow().getDecorView(), "停车也难"));
        // The reply option in a reply's row menu opens the input dialog for a reply to that reply,
        // which is shown as 回复 name: content.
        click(row(dialog(a, BottomDialog.class).getView(), "回复"));
        NewsInputDialog d = dialog(a, NewsInputDialog.class);
        click(d.getView().findViewById(R.id.iv_at));
        d.onActivityResult(1200, Activity.RESULT_OK, new Intent().putExtra("news_user_info", user("102", "逛街达人")));
        click(d.getView().findViewById(R.id.tv_bottom_submit));
        waitUntil(() -> shows(a, "回复 商场观察员: @逛街达人"));
        Spanned shown = (Spanned) SocialTestSupport.findText(a.getWindow().getDecorView(), "回复 商场观察员: @逛街达人", true).getText();
        // Stays -1 when no span has the mention colour, so the final assert fails unless some span
        // does.
        int mention = -1;
        for (ForegroundColorSpan span : shown.getSpans(0, shown.length(), ForegroundColorSpan.class)) {
            // Keeps the start of the last ForegroundColorSpan whose colour is #ffb300.
            mention = span.getForegroundColor() == Color.parseColor("#ffb300") ? shown.getSpanStart(span) : mention;
        }

        // The reply is deleted before the assert runs, so the server's reply table loses this
        // reply even when the colour check fails.
        click(row(a.getWindow().getDecorView(), "回复 商场观察员"));
        click(row(dialog(a, BottomDialog.class).getView(), "删除"));
        waitUntil(() -> !shows(a, "回复 商场观察员"));
        // The coloured span must start where @逛街达人 starts in the shown text, which is after the 回复
        // name: prefix.
        assertEquals(shown.toString().indexOf("@逛街达人"), mention);
    }

    private static NewsUserModel user(String memberId, String nickName) {
        NewsUserModel user = new NewsUserModel();
        user.setMemberId(memberId);
        user.setNickName(nickName);
        return user;
    }

    @Test
    public void emptyReplyIsRefusedAndUnsentTextIsKept() throws Exception {
        loginAs(server, "13900000102");
        NewsReplyListActivity a = open();
        NewsInputDialog d = input(a);
        click(d.getView().findViewById(R.id.tv_bottom_submit));
        // Submitting empty text is refused with a toast, and the dialog stays open.
        waitUntil(() -> "内容不能为空".equals(toast()));
        assertNotNull(dialog(a, NewsInputDialog.class));

        ((EditText) d.getView().findViewById(R.id.et_bottom_input)).setText("还没写完");
        click(d.getView().findViewById(R.id.tv_cancel));
        // Cancel closes the dialog but keeps the unsent text, and reopening the dialog shows that
        // text again.
        assertNull(dialog(a, NewsInputDialog.class));
        NewsInputDialog again = input(a);
        assertEquals("还没写完", ((EditText) again.getView().findViewById(R.id.et_bottom_input)).getText().toString());
    }
}
