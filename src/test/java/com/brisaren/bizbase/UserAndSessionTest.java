/*
 * Covers the user detail page (follow, unfollow, block), the claimed-store screens and logout from
 * settings. Tests run against the API server started once for the class, with app state reset
 * before each test. Each test logs in with a phone number, opens screens with Robolectric and acts
 * through clicks and dialog buttons. It then polls until the screen shows the change and checks
 * the server's attention, disable or call records. openUserPage returns only once the name field
 * is filled, since the profile arrives asynchronously.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.AccountTestSupport.clickInDialog;
import static com.brisaren.bizbase.AccountTestSupport.loginAs;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.biz.event.ShieldNewsEvent;
import com.brisaren.bizbase.biz.store.activity.ClaimedStoreListActivity;
import com.brisaren.bizbase.biz.store.activity.ClaimedStoreRecordActivity;
import com.brisaren.bizbase.biz.user.detail.UserInfoDetailActivity;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.person.activity.setting.SettingHomeActivity;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Session and logout, the user page, claimed stores. */
@RunWith(RobolectricTestRunner.class)
public class UserAndSessionTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void resetAppState() throws Exception {
        AccountTestSupport.resetAppState();
    }

    private static UserInfoDetailActivity openUserPage(String memberId) throws Exception {
        // The page reads its member from the member_id extra; the intent carries no class because
        // buildActivity supplies it.
        Intent intent = new Intent().putExtra("member_id", memberId);
        UserInfoDetailActivity page = Robolectric.buildActivity(UserInfoDetailActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.user_name);
        waitUntil(() -> name.getText().length() > 0);
        return page;
    }

    @Test
    public void userPageFollowsAndBlocks() throws Exception {
        loginAs(server, "13977770001");
        // The logged-in account's id is read back so attention and disable rows can be matched to
        // it.
        String me = UserSession.getUserId();
        UserInfoDetailActivity page = openUserPage("101");
        assertEquals("商场观察员", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        ImageView level = page.findViewById(R.id.honor_level_img);
        // Checks which drawable resource the honor-level image was built from: level 5 for member
        // 101.
        assertEquals(R.drawable.biz_honor_level_5, shadowOf(level.getDrawable()).getCreatedFromResId());
        View follow = page.findViewById(R.id.tv_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_claim_store_layout).getVisibility());
        page.findViewById(R.id.user_icon).performClick();
        // Tapping the avatar starts an activity for a result; only its request code, 4098, is
        // checked.
        assertEquals(4098, shadowOf(page).getNextStartedActivityForResult().requestCode);

        TextView followers = page.findViewById(R.id.tv_follower_num);
        String before = followers.getText().toString();
        click(follow);
        // Waiting for both the follow button to hide and the follower text to change means the
        // count has been refreshed before the attention row is checked.
        waitUntil(() -> follow.getVisibility() == View.GONE && !before.equals(followers.getText().toString()));
        assertNotNull(server.db.find("attention", r -> r.get("memberId").getAsString().equals(me)
                && r.get("attentionMemberId").getAsString().equals("101")));

        // The header action opens a menu dialog; choosing unfollow brings the follow button back
        // and must leave no attention row for this account.
        click(page.headerView.findViewById(com.brisaren.base.R.id.framework_header_action));
        clickInDialog("取消关注");
        waitUntil(() -> follow.getVisibility() == View.VISIBLE);
        assertNull(server.db.find("attention", r -> r.get("memberId").getAsString().equals(me)));

        List<ShieldNewsEvent> events = new ArrayList<>();
        // Registered with this test as owner, so the unregister at the end removes it; the
        // listener collects the event the block posts.
        EventBus.getInstance().register(this, ShieldNewsEvent.class, events::add);
        click(page.headerView.findViewById(com.brisaren.base.R.id.framework_header_action));
        clickInDialog("屏蔽用户");
        // Blocking needs a confirmation; after it the page finishes, the event names member 101
        // and a disable row exists for this account.
        clickInDialog(page.getString(R.string.yes));
        waitUntil(page::isFinishing);
        assertEquals("101", events.get(0).getMemberId());
        assertNotNull(server.db.find("disable", r -> r.get("memberId").getAsString().equals(me)));
        EventBus.getInstance().unregister(this);
    }

    @Test
    public void claimedStoresOpenFromTheUserPageAndRecordsPage() throws Exception {
        loginAs(server, "13900000101");
        UserInfoDetailActivity page = openUserPage("102");
        // Member 102's page hides the claimed-store entry, while member 101's shows it and opens
        // the store list.
        assertEquals(View.GONE, page.findViewById(R.id.user_claim_store_layout).getVisibility());
        page = openUserPage("101");
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_claim_store_layout).getVisibility());
        click(page.findViewById(R.id.user_claim_store_layout));
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(ClaimedStoreListActivity.class.getName(), list.getComponent().getClassName());
        ClaimedStoreListActivity stores = Robolectric.buildActivity(ClaimedStoreListActivity.class, list).setup().get();
        waitUntil(() -> AccountTestSupport.find(stores.getWindow().getDecorView(), "天环广场") != null);
        assertNotNull(AccountTestSupport.find(stores.getWindow().getDecorView(), "我的商场"));

        // Built without an intent; the test waits for its first record to appear and then checks
        // that a second is listed too.
        ClaimedStoreRecordActivity records = Robolectric.buildActivity(ClaimedStoreRecordActivity.class).setup().get();
        waitUntil(() -> AccountTestSupport.find(records.getWindow().getDecorView(), "来福士广场") != null);
        assertNotNull(AccountTestSupport.find(records.getWindow().getDecorView(), "万象城"));
    }

    @Test
    public void logoutFromSettingsEndsTheServerSessionAndClearsTheLocalOne() throws Exception {
        loginAs(server, "13977770002");
        SettingHomeActivity settings = Robolectric.buildActivity(SettingHomeActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_exit));
        // Logout finishes asynchronously; afterwards the user id reads as an empty string, the
        // server's call log holds v1/crm/logout and HomeActivity is the next activity started.
        waitUntil(() -> !UserSession.isLoggedIn());
        assertEquals("", UserSession.getUserId());
        assertTrue(server.calls.stream().anyMatch(c -> c.action.equals("v1/crm/logout")));
        Intent home = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.getComponent().getClassName().endsWith("HomeActivity"));
    }
}
