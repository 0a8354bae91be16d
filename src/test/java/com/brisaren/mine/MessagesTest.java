/*
 * Tests the messages tab (home tab index 3), the screens each row opens, the per-type message
 * lists, paging, the likes filter and the message settings. Most tests sign in as member 1 and
 * then read the server's "message" and "msgConfig" tables to confirm what the screens did. Screens
 * are opened through MineTests.open, which also registers them for a later MineTests.resume. Tests
 * that start from HomeActivity first drain the queued intent with started(home), so each later
 * call returns the intent of the row just tapped.
 */
package com.brisaren.mine;

import static com.brisaren.mine.MineTests.click;
import static com.brisaren.mine.MineTests.open;
import static com.brisaren.mine.MineTests.started;
import static com.brisaren.mine.MineTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.bc.StartApp;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.mine.message.activity.at.MsgAtUserActivity;
import com.brisaren.mine.message.activity.attention.MsgAttentionUserActivity;
import com.brisaren.mine.message.activity.invite.MsgInviteUserActivity;
import com.brisaren.mine.message.activity.like.MsgLikeUserActivity;
import com.brisaren.mine.message.activity.reply.MsgReplyUserActivity;
import com.brisaren.mine.message.activity.setting.MsgSettingActivity;
import com.brisaren.mine.message.activity.system.MsgSystemUserActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The messages tab, its six message screens and the message settings. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MineTests.server();
    }

    @Before
    public void freshData() throws Exception {
        // A fresh server before each test resets the read flags and drops messages that earlier
        // tests inserted.
        MineTests.server();
    }

    @Test
    public void messagesTabShowsEachTypeAndOpensItsScreen() throws Exception {
        MineTests.login();
        HomeActivity home = MineTests.home();
        View tab = MineTests.tab(home, 3).getView();
        // The invite row shows the latest invite text, and the follow counter shows 2, both from
        // the seed data.
        assertEquals("邀请你回答问题", text(tab, R.id.tv_msg_invite_content));
        assertEquals("2", text(tab, R.id.tv_msg_attention_count));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_msg_system_count).getVisibility());
        // Drains any intent queued while home started, so each started(home) in the loop returns
        // the one its tap produced.
        started(home);
        // Paired by index with rows below: the tap on rows[i] must start screens[i]. Both arrays
        // hold seven entries, and the loop relies on their lengths matching.
        Class<?>[] screens = {MsgInviteUserActivity.class, MsgAtUserActivity.class, MsgAttentionUserActivity.class,
                MsgLikeUserActivity.class, MsgReplyUserActivity.class, MsgSystemUserActivity.class, MsgSettingActivity.class};
        int[] rows = {R.id.ll_msg_invite, R.id.ll_msg_at, R.id.ll_msg_attention, R.id.ll_msg_like, R.id.ll_msg_reply,
                R.id.ll_msg_system, R.id.tv_msg_setting};
        for (int i = 0; i < rows.length; i++) {
            click(tab, rows[i]);
            // Compares class names because started() returns an Intent whose component names the
            // activity.
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutMessagesTabOpensLogin() throws Exception {
        // No login here, so the tab shows its login prompt and any row sends the user to the
        // code-login screen.
        HomeActivity home = MineTests.home();
        View tab = MineTests.tab(home, 3).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_msg_login).getVisibility());
        click(tab, R.id.ll_msg_invite);
        assertEquals(YzmLoginActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** After 设置 → 退出登录, the messages tab shown again has none of the member's messages. */
    @Test
    public void messagesTabAfterLogoutShowsNoMessages() throws Exception {
        MineTests.login();
        // Opened through MineTests.open rather than MineTests.home(), because MineTests.resume
        // looks the activity up in the controllers map that only open fills; a screen from home()
        // has no entry there.
        HomeActivity home = open(HomeActivity.class);
        View tab = MineTests.tab(home, 3).getView();
        assertEquals("邀请你回答问题", text(tab, R.id.tv_msg_invite_content));
        com.brisaren.mine.person.activity.setting.SettingHomeActivity settings = open(com.brisaren.mine.person.activity.setting.SettingHomeActivity.class);
        click(settings.getWindow().getDecorView(), R.id.tv_exit);
        // Pausing and resuming home makes the tab show again after the logout in the settings
        // screen.
        MineTests.resume(home);
        assertFalse(StartApp.texts(tab).contains("邀请你回答问题"));
    }

    @Test
    public void eachMessageScreenListsItsMessagesAndMarksThemRead() throws Exception {
        MineTests.login();
        // Each entry holds the screen to open, a text its list must show, and the msgType whose
        // rows must all be read afterwards; msgType 4 is not listed here.
        Object[][] screens = {{MsgInviteUserActivity.class, "商场招商有哪些渠道？", 1},
                {MsgAtUserActivity.class, "在评论中@了你", 2}, {MsgAttentionUserActivity.class, "王先生", 3},
                {MsgReplyUserActivity.class, "评论了你的文章", 5}, {MsgSystemUserActivity.class, "认证通知", 6}};
        for (Object[] s : screens) {
            // Unchecked cast from Object to the activity class stored in the first cell.
            Activity a = open((Class<? extends Activity>) s[0]);
            List<String> texts = StartApp.texts(a.getWindow().getDecorView());
            assertTrue(s[0] + " " + texts, texts.contains(s[1]));
            // Every message row of that type, for any member, must have read set to true once the
            // screen has opened.
            for (JsonObject m : MineTests.server.db.where("message", r -> r.get("msgType").getAsInt() == (int) s[2])) {
                assertTrue(m.get("read").getAsBoolean());
            }
        }
    }

    @Test
    public void messageRowOpensTheItemAndItsAvatarTheUser() throws Exception {
        MineTests.login();
        MsgInviteUserActivity invite = open(MsgInviteUserActivity.class);
        // firstRow with id 0 returns the first row that contains a user_icon, so the tap lands on
        // a message row rather than any other child.
        MineTests.tap(MineTests.firstRow(invite, 0));
        // The item id and member id passed on come from the seed's first invite message.
        assertEquals("501", started(invite).getStringExtra("qa_info_id"));
        MineTests.tap(MineTests.firstRow(invite, R.id.user_icon));
        assertEquals("2", started(invite).getStringExtra("member_id"));
    }

    @Test
    public void systemMessageLinkOpensItsItem() throws Exception {
        MineTests.login();
        MsgSystemUserActivity system = open(MsgSystemUserActivity.class);
        android.widget.TextView content = (android.widget.TextView) MineTests.firstRow(system, R.id.tv_content);
        ((android.text.Spanned) content.getText()).getSpans(0, content.length(), android.text.style.ClickableSpan.class)[0].onClick(content);
        assertEquals("601", started(system).getStringExtra("news_info_id"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        MineTests.login();
        // Adds 25 unread system messages for member 1, so there are more than fit on the first
        // page.
        for (int i = 0; i < 25; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("toMemberId", "1");
            m.addProperty("msgType", 6);
            m.addProperty("memberId", "1");
            m.addProperty("msgTypeDesc", "通知" + i);
            m.addProperty("content", "第" + i + "条");
            m.addProperty("read", false);
            MineTests.server.db.insert("message", m);
        }
        Activity system = open(MsgSystemUserActivity.class);
        RecyclerView list = system.findViewById(R.id.rl_list);
        // The list's adapter is a WrapperAdapter; counting on its inner adapter leaves out any
        // rows the wrapper adds.
        RecyclerView.Adapter<?> rows = ((com.brisaren.base.common.recyclerload.recyclerview.WrapperAdapter) list.getAdapter()).getInnerAdapter();
        assertEquals(20, rows.getItemCount());
        list.measure(0, 0);
        // A very tall layout keeps all loaded rows, including the last, on screen when the idle
        // scroll state is reported.
        list.layout(0, 0, 1000, 100000);
        // Reports the end of a scroll directly, which starts loading the next page. 26 means 20
        // rows from the first page plus 6 from the second.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        MineTests.waitIdle();
        assertEquals(26, rows.getItemCount());
    }

    @Test
    public void likesFilterAsksForTheChosenKind() throws Exception {
        MineTests.login();
        MsgLikeUserActivity likes = open(MsgLikeUserActivity.class);
        List<String> texts = StartApp.texts(likes.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("赞了你的文章") && texts.contains("收藏了你的文章"));
        click(likes.getWindow().getDecorView(), R.id.filter_layout);
        // The filter popup is read from the application's shadow, which records the latest
        // PopupWindow.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(R.id.rl_grid);
        // Measure and layout let the grid create view holders, so position 3 can be found.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Picks the grid item at position 3; afterwards only the collect entries remain, and the
        // liked ones are gone.
        MineTests.tap(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_item));
        texts = StartApp.texts(likes.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("收藏了你的文章") && !texts.contains("赞了你的文章"));
    }

    @Test
    public void settingSwitchIsSavedOnTheServer() throws Exception {
        MineTests.login();
        MsgSettingActivity settings = open(MsgSettingActivity.class);
        click(settings.getWindow().getDecorView(), R.id.iv_at_user);
        // Member 1's config row: the tapped at switch is now false while invite is still true, so
        // only that one switch changed.
        JsonObject conf = MineTests.row("msgConfig", "memberId", "1");
        assertFalse(conf.get("at").getAsBoolean());
        assertTrue(conf.get("invite").getAsBoolean());
    }

    @Test
    public void messageListWithoutSessionShowsNoRows() throws Exception {
        // Without a session the screen shows no seed message and a toast asks the user to log in.
        Activity a = open(MsgInviteUserActivity.class);
        assertFalse(StartApp.texts(a.getWindow().getDecorView()).contains("商场招商有哪些渠道？"));
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
