/*
 * Points the app's API base URL at port 9 on the local host before the class runs, so each request
 * fails to connect. The test checks the failure path of asking for an SMS code: the screen toasts
 * the no-data error, and the obtain button stays enabled with its original label. The earlier
 * bc.mapi.url property is saved and put back after the class. App state is reset before each test.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.AccountTestSupport.toast;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Network failure: the app starts pointed at a port where no server listens. */
@RunWith(RobolectricTestRunner.class)
public class LoginOfflineTest {

    static String url;

    @BeforeClass
    public static void noServer() {
        url = System.getProperty("bc.mapi.url");
        // Set before any activity is built, so the app reads this address when it starts.
        System.setProperty("bc.mapi.url", "http://127.0.0.1:9/");
    }

    @AfterClass
    public static void restoreServer() {
        // The property is restored only if it had a value before the class. If it had none, it is
        // left at the port-9 address.
        if (url != null) {
            System.setProperty("bc.mapi.url", url);
        }
    }

    @Before
    public void resetAppState() throws Exception {
        AccountTestSupport.resetAppState();
    }

    @Test
    public void unreachableServerShowsTheFailureAndStartsNoCountdown() throws Exception {
        YzmLoginActivity login = Robolectric.buildActivity(YzmLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13966667777");
        TextView obtain = login.findViewById(R.id.tv_obtain_verification_code);
        click(obtain);
        // The failure is reported by a toast that shows the no_data_error string. The test polls
        // for it because the connection fails only after the click returns.
        waitUntil(() -> login.getString(R.string.no_data_error).equals(toast()));
        // A failed request must not start the countdown: the button stays enabled and keeps the
        // obtain-code text.
        assertTrue(obtain.isEnabled());
        assertEquals(login.getString(R.string.biz_login_obtain_code), obtain.getText().toString());
    }
}
