/*
 * Drives a password login through RequestExecutor against a local test server started once for the
 * class. It checks three outcomes: a success with parsed content and a stored session id, a
 * business error whose server message is shown as a toast, and a transport failure against an
 * unused port. A last test checks that the about screen places its content below the header view.
 */
package com.brisaren.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.common.http.core.CommonApiHelper;
import com.brisaren.base.common.http.core.HttpConfigBuilder;
import com.brisaren.base.common.widget.HeaderView;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bizbase.biz.login.password.mapi.PasswordLoginRequest;
import com.brisaren.bizbase.biz.login.password.mapi.PasswordLoginResponse;
import com.brisaren.mine.person.activity.setting.AboutUsActivity;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** An API call through RequestExecutor and the callback contract; a header activity of the base layer. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {

    /**
     * Shared by all tests. Its recorded calls let a test inspect what the client sent.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** A callback as the app writes them: a success hook and one failure hook. */
    static class LoginCallback extends ApiCallback<ApiHttpResponse<PasswordLoginResponse>> {
        /**
         * Each field stays null until its hook fires; login relies on that to detect completion.
         */
        ApiHttpResponse<PasswordLoginResponse> success;
        Boolean failureIsException;
        Object failure;

        @Override
        public void onSuccess(ApiHttpResponse<PasswordLoginResponse> response) {
            success = response;
        }

        @Override
        public void onFailure(boolean isException, Object data) {
            failureIsException = isException;
            failure = data;
        }
    }

    /**
     * Sends one login and waits up to about 5 seconds (500 rounds of 10 ms). On timeout it returns
     * the callback with both results still null.
     */
    private static LoginCallback login(MessageHost host, String account, String password) throws InterruptedException {
        PasswordLoginRequest request = new PasswordLoginRequest(host);
        request.setAccountName(account);
        request.setPassword(password);
        LoginCallback callback = new LoginCallback();
        RequestExecutor.execute(request, callback);
        for (int i = 0; i < 500 && callback.success == null && callback.failure == null; i++) {
            Thread.sleep(10);
            // Callbacks posted to the main thread run only when the test idles the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return callback;
    }

    @Test
    public void successReachesTheSuccessHookWithParsedContentAndKeepsTheSession() throws Exception {
        // The activity serves as the MessageHost and is built through its full lifecycle.
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        LoginCallback callback = login(host, "observer01", "password01");
        assertNull(callback.failure);
        assertEquals(200, callback.success.getStatus());
        assertEquals("101", callback.success.getContent().getMemberId());
        assertEquals("商场观察员", callback.success.getContent().getNickName());
        // The uid in the reply must match what the client stored under USER_UUID.
        String uid = SpUtils.getString("USER_UUID", null);
        assertEquals(callback.success.getUid(), uid);
        // the next request carries the session back
        login(host, "observer01", "password01");
        // The last call the server recorded is the second login, and it must carry user id 101
        // from the first login's session.
        assertEquals(Long.valueOf(101), server.calls.get(server.calls.size() - 1).userId());
    }

    @Test
    public void businessErrorShowsTheServersMessageAndReachesTheFailureHook() throws Exception {
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        LoginCallback callback = login(host, "observer01", "wrong");
        assertNull(callback.success);
        assertEquals(Boolean.FALSE, callback.failureIsException);
        // A business error passes the parsed response as data, with isException false.
        assertEquals("BUSINESS_ERROR", ((ApiHttpResponse<?>) callback.failure).getErrCode());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportFailureShowsTheNoDataTextAndReachesTheFailureHook() throws Exception {
        int deadPort;
        // Binding port 0 yields a free port. Closing the socket leaves nothing listening there, so
        // the login fails at the transport level.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // Points the client's base URL at the dead port before the host is built.
        CommonApiHelper.create(new HttpConfigBuilder(RuntimeEnvironment.getApplication())
                .setBaseUrl("http://127.0.0.1:" + deadPort + "/"));
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        LoginCallback callback = login(host, "observer01", "password01");
        assertNull(callback.success);
        // A transport failure reports isException true, and the toast shows the app's no-data
        // text.
        assertEquals(Boolean.TRUE, callback.failureIsException);
        assertEquals(host.getString(R.string.no_data_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerActivityShowsItsContentUnderTheHeader() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        HeaderView header = activity.findViewById(R.id.base_header);
        assertNotNull(header);
        assertSame(header, activity.headerView);
        TextView version = activity.findViewById(com.brisaren.mine.R.id.tv_app_version);
        assertTrue(version.getText().length() > 0);
        View content = version;
        // Climbs the parents from the version text until it reaches the content container, which
        // must be one of its ancestors.
        while (content.getId() != R.id.fragment_content) {
            content = (View) content.getParent();
        }
        // The container's top must not lie above the header's bottom edge.
        assertTrue(content.getTop() >= header.getBottom());
    }
}
