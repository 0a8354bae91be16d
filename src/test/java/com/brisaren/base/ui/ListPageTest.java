/*
 * Drives the shared list framework through StoreRecruitListActivity against the test server. The
 * server's mallRecruit table is seeded once with 23 rows for one mall. Each test opens the screen
 * with a mall id extra and waits on the StateView that wraps the LRecyclerView until it shows
 * content, empty or error. lastListCall scans the server's recorded calls from the end to read the
 * offset the list sent, which shows how pages of 20 turn into requests. The failure test replaces
 * the shared API client's base URL twice, so the order of those create calls matters.
 */
package com.brisaren.base.ui;

import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.R;
import com.brisaren.base.common.http.core.CommonApiHelper;
import com.brisaren.base.common.http.core.HttpConfigBuilder;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.common.recyclerload.recyclerview.WrapperAdapter;
import com.brisaren.base.stateview.StateView;
import com.brisaren.store.activity.store.StoreRecruitListActivity;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/**
 * The list framework (LRecyclerView, WrapperAdapter, RecyclerListLoader, StateViewListPage,
 * StateViewPresenter) through a list screen of the app: the recruit list of a mall.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPageTest {
    /**
     * Every seeded row carries this mall id; any other id finds no rows.
     */
    private static final String MALL = "list-test-mall";
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
        // 23 rows make one full page of 20 plus a last page of 3, so paging stops after the second
        // request.
        for (int i = 1; i <= 23; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("mallId", MALL);
            row.addProperty("job", "职位" + i);
            server.db.insert("mallRecruit", row);
        }
    }

    /**
     * The screen reads the mall id from the STORE_ID extra. setup carries the activity through
     * create, start and resume before the test looks at it.
     */
    private static StoreRecruitListActivity open(String mallId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreRecruitListActivity.class)
                .putExtra("STORE_ID", mallId);
        return Robolectric.buildActivity(StoreRecruitListActivity.class, intent).setup().get();
    }

    private static LRecyclerView list(StoreRecruitListActivity activity) {
        return activity.findViewById(com.brisaren.store.R.id.recruit_list_view);
    }

    /**
     * The adapter set on the list is a WrapperAdapter that adds extra rows, such as the footer
     * read later. getInnerAdapter gives only the data rows, so these counts leave the footer out.
     */
    private static RecyclerView.Adapter<?> rows(LRecyclerView list) {
        return ((WrapperAdapter) list.getAdapter()).getInnerAdapter();
    }

    /**
     * The newest matching call wins. If the list endpoint was never called, the test fails with an
     * AssertionError.
     */
    private static ApiServer.Call lastListCall() {
        for (int i = server.calls.size() - 1; i >= 0; i--) {
            if (server.calls.get(i).action.equals("v1/mall/recruit/list")) {
                return server.calls.get(i);
            }
        }
        throw new AssertionError("no list call");
    }

    @Test
    public void loadsPagesOnScrollUntilNoMoreAndRefreshesFromTheFirstPage() throws Exception {
        StoreRecruitListActivity activity = open(MALL);
        LRecyclerView list = list(activity);
        StateView stateView = (StateView) list.getParent();
        waitUntil(() -> stateView.getState() == StateView.STATE_CONTENT);
        assertEquals(20, rows(list).getItemCount());
        assertFalse(list.isNoMore());
        // A default of -1 makes a request without an offset parameter fail this check instead of
        // passing as 0.
        assertEquals(0, lastListCall().num("offset", -1));

        // scrolling to the end asks for the second page, which is the last
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The second page appends its 3 rows: 20 + 3 = 23.
        waitUntil(() -> rows(list).getItemCount() == 23);
        // The second request's offset is 20, the number of rows already loaded.
        assertEquals(20, lastListCall().num("offset", -1));
        waitUntil(list::isNoMore);
        // Scrolling to the end again after noMore should not load more; idling lets the footer be
        // laid out before it is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The footer is the wrapper's last item, after the 23 data rows.
        View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        assertEquals(activity.getString(R.string.base_list_no_more), ((TextView) footer).getText().toString());

        // pulling down at the top refreshes from the first page
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The call count is taken before the pull, so the wait below needs a new request rather
        // than an old one.
        int calls = server.calls.size();
        long t = SystemClock.uptimeMillis();
        // A synthetic pull: down at y=50, ten moves of 40 px at 20 ms steps down to y=450, then up
        // at y=450 after 300 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, 50 + i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, 450, 0));
        // Refreshing is already true right after release, before any response has arrived.
        assertTrue(list.isRefreshing());
        waitUntil(() -> server.calls.size() > calls && !list.isRefreshing());
        assertEquals(0, lastListCall().num("offset", -1));
        // Refresh restarts at offset 0 and replaces the rows rather than appending to them: 20
        // rows, not 43. It also clears noMore.
        assertEquals(20, rows(list).getItemCount());
        assertFalse(list.isNoMore());
    }

    @Test
    public void aListWithNothingShowsTheEmptyState() throws Exception {
        StoreRecruitListActivity activity = open("mall-without-recruits");
        StateView stateView = (StateView) list(activity).getParent();
        waitUntil(() -> stateView.getState() == StateView.STATE_EMPTY);
        // The empty state hides the list itself, not just its rows.
        assertEquals(View.GONE, list(activity).getVisibility());
        TextView title = stateView.findViewById(R.id.state_empty_title);
        assertEquals(activity.getString(R.string.base_state_empty_title), title.getText().toString());
    }

    @Test
    public void aFailedLoadShowsTheFailureStateAndATapLoadsAgain() throws Exception {
        int deadPort;
        // Binds an ephemeral port and closes it at once, leaving a local port with nothing
        // listening, so requests fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // create replaces the client configuration, so the screen opened next sends its first load
        // to the dead port.
        CommonApiHelper.create(new HttpConfigBuilder(RuntimeEnvironment.getApplication())
                .setBaseUrl("http://127.0.0.1:" + deadPort + "/"));
        StoreRecruitListActivity activity = open(MALL);
        StateView stateView = (StateView) list(activity).getParent();
        waitUntil(() -> stateView.getState() == StateView.STATE_ERROR);

        // The working base URL is restored before the retry tap, so the reload reaches the test
        // server. The tap goes to the parent view of the error text.
        CommonApiHelper.create(new HttpConfigBuilder(RuntimeEnvironment.getApplication())
                .setBaseUrl(server.baseUrl()));
        ((View) stateView.findViewById(R.id.state_error_text).getParent()).performClick();
        waitUntil(() -> stateView.getState() == StateView.STATE_CONTENT);
        // The retry loads the first page again: 20 rows, and the list is shown once more.
        assertEquals(20, rows(list(activity)).getItemCount());
        assertTrue(list(activity).getVisibility() == View.VISIBLE);
    }
}
