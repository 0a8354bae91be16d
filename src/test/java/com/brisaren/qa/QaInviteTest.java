/*
 * Tests the screen for inviting users to answer question 9006 and the list of who was invited.
 * Rows are located by a member's name, and their 邀请 button is found inside that row only. Each
 * test clears the invite table first, so invites from earlier tests do not show as 已邀请.
 * Server-side checks read the invite table directly.
 */
package com.brisaren.qa;

import static com.brisaren.news.NewsTests.click;
import static com.brisaren.news.NewsTests.find;
import static com.brisaren.news.NewsTests.waitIdle;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brisaren.news.NewsTests;
import com.brisaren.news.R;
import com.brisaren.qa.user.HasInvitedUserActivity;
import com.brisaren.qa.user.QaNewsInviteUserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Invite users to answer (tabs, search by name) and the list of who was invited. */
@RunWith(RobolectricTestRunner.class)
public class QaInviteTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsTests.server();
    }

    private static Activity open(Class<? extends Activity> c) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        intent.putExtra("qa_info_id", "9006");
        return NewsTests.open(intent);
    }

    /** The row of the user invited by name, as the search list shows it. */
    private static View row(View list, String name) {
        // Climbs from the name's text to the view that sits directly in a RecyclerView, which is
        // the whole list item; it returns null when the name is not shown.
        View v = find(list, name);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void inviteFromRecommendedAndFromSearch() throws Exception {
        NewsTests.login();
        NewsTests.server.db.table("invite").clear();
        Activity a = open(QaNewsInviteUserActivity.class);
        View tabs = a.findViewById(R.id.tab_data_layout);
        assertNotNull(find(tabs, "推荐"));
        assertNotNull(find(tabs, "我的关注"));
        waitUntil(() -> row(a.findViewById(R.id.viewPager), "逛街达人") != null);
        // A width above zero shows that the recommended row was laid out.
        assertTrue(find(a.findViewById(R.id.viewPager), "逛街达人").getWidth() > 0);
        // Searching within the row picks this user's button, not the first 邀请 on the page.
        click(find(row(a.findViewById(R.id.viewPager), "逛街达人"), "邀请"));
        waitUntil(() -> find(row(a.findViewById(R.id.viewPager), "逛街达人"), "已邀请") != null);
        // The server row ties question 9006 to member 102, the one shown as 逛街达人.
        assertNotNull(NewsTests.server.db.find("invite", r -> "9006".equals(r.get("questionId").getAsString())
                && "102".equals(r.get("memberId").getAsString())));

        EditText input = a.findViewById(R.id.et_user_input);
        input.setText("老王");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitIdle();
        View results = a.findViewById(R.id.search_rl);
        // Searching by name switches to the separate search list layout.
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_data_layout).getVisibility());
        waitUntil(() -> row(results, "招商经理老王") != null);
        // Only the matching user is listed, so a recommended user absent from the results proves
        // the list was replaced.
        assertNull(find(results, "逛街达人"));
        click(find(row(results, "招商经理老王"), "邀请"));
        waitUntil(() -> NewsTests.server.db.find("invite", r -> "103".equals(r.get("memberId").getAsString())) != null);

        Activity invited = open(HasInvitedUserActivity.class);
        View list = invited.findViewById(R.id.rl_list);
        waitUntil(() -> find(list, "逛街达人") != null);
        // The count in the header includes both invites, the recommended one and the one from
        // search.
        waitUntil(() -> find(invited.getWindow().getDecorView(), "已邀请(2)") != null);
    }

    /** Inviting someone twice is refused by the server; the row stays as it was (not invited twice). */
    @Test
    public void secondInviteIsRefused() throws Exception {
        NewsTests.login();
        NewsTests.server.db.table("invite").clear();
        Activity a = open(QaNewsInviteUserActivity.class);
        waitUntil(() -> row(a.findViewById(R.id.viewPager), "逛街达人") != null);
        // The button is captured before the duplicate row exists, so the screen still offers 邀请.
        View button = find(row(a.findViewById(R.id.viewPager), "逛街达人"), "邀请");
        com.google.gson.JsonObject first = new com.google.gson.JsonObject();
        first.addProperty("questionId", "9006");
        first.addProperty("memberId", "102");
        // An invite for member 102 is stored directly, making the click a second invite.
        NewsTests.server.db.table("invite").add(first);
        click(button);
        waitIdle();
        // Still exactly one row for member 102; the toast is only required to exist, and its text
        // is not checked.
        assertEquals(1, NewsTests.server.db.where("invite", r -> "102".equals(r.get("memberId").getAsString())).size());
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
