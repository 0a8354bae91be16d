/*
 * Walks through the login screens against the server's member, code and thirdAccount data:
 * SMS-code login, password login opened from the SMS screen, and WeChat and QQ logins whose
 * account ids come from the ShareSDK fields. requestCode is the first step shared by SMS login and
 * phone binding. The code typed afterwards is read back from the server with
 * AccountActions.issuedCode. A screen started for result is built from its captured intent. Its
 * RESULT_OK is then passed back to the login screen with receiveResult, to check that the login
 * screen finishes too. App state is reset before each test.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.AccountTestSupport.toast;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.biz.event.LoginSuccessEvent;
import com.brisaren.bizbase.biz.login.bindphone.activity.YzmBindActivity;
import com.brisaren.bizbase.biz.login.password.PasswordLoginActivity;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.stub.AccountActions;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** SMS-code login, password login, WeChat login with phone binding. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void resetAppState() throws Exception {
        AccountTestSupport.resetAppState();
    }

    private static YzmLoginActivity openLogin() {
        return Robolectric.buildActivity(YzmLoginActivity.class).setup().get();
    }

    /** Types the phone, asks for the code and waits for the countdown to start. */
    private static TextView requestCode(Activity screen, String phone) throws Exception {
        EditText phoneEdit = screen.findViewById(R.id.et_phone_num);
        phoneEdit.setText(phone);
        TextView obtain = screen.findViewById(R.id.tv_obtain_verification_code);
        // The obtain button must be enabled before the request; after a request it stays disabled
        // while the countdown runs.
        assertTrue(obtain.isEnabled());
        click(obtain);
        // The countdown label ends with the resend text, so seeing that ending shows that the
        // request succeeded and the countdown started.
        waitUntil(() -> obtain.getText().toString().endsWith(screen.getString(R.string.biz_base_pay_resend)));
        return obtain;
    }

    @Test
    public void smsCodeLoginSavesTheSessionPostsTheEventAndReturnsOk() throws Exception {
        List<Object> events = new ArrayList<>();
        // Registered before the screen opens so that the LoginSuccessEvent posted on success is
        // caught. The test unregisters at its end.
        EventBus.getInstance().register(this, LoginSuccessEvent.class, events::add);
        YzmLoginActivity login = openLogin();
        TextView obtain = requestCode(login, "13911112222");
        // The phone field groups its digits 3-4-4 with spaces, so 13911112222 shows as 139 1111
        // 2222.
        assertEquals("139 1111 2222", ((EditText) login.findViewById(R.id.et_phone_num)).getText().toString());
        assertFalse(obtain.isEnabled());
        // Right after the request the label starts at 59 and the button is disabled.
        assertTrue(obtain.getText().toString().startsWith("59"));

        ((EditText) login.findViewById(R.id.et_verification_code)).setText(AccountActions.issuedCode(server, "13911112222"));
        ((CheckBox) login.findViewById(R.id.select_protocol_box)).setChecked(true);
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        click(login.findViewById(R.id.tv_login));
        waitUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(1, events.size());
        assertTrue(UserSession.isLoggedIn());
        assertEquals("13911112222", UserSession.getTel());
        assertNotNull(server.db.find("member", r -> r.get("memberId").getAsString().equals(UserSession.getUserId())));
        EventBus.getInstance().unregister(this);
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndUncheckedAgreementSendsNothing() throws Exception {
        YzmLoginActivity login = openLogin();
        requestCode(login, "13933334444");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("000000".equals(AccountActions.issuedCode(server, "13933334444")) ? "111111" : "000000");

        // The call count is taken before the click with the agreement unchecked. An unchanged
        // count afterwards shows that the tip toast stopped the login before any request was sent.
        int sent = server.calls.size();
        click(login.findViewById(R.id.tv_login));
        assertEquals(login.getString(R.string.biz_check_protocol_tip), toast());
        assertEquals(sent, server.calls.size());

        ((CheckBox) login.findViewById(R.id.select_protocol_box)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        // With the agreement checked, the server rejects the code and the screen toasts the
        // server's own message. The screen stays open and no session is saved.
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void passwordLoginEnablesFromEightCharactersAndLogsIn() throws Exception {
        YzmLoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_biz_login_password));
        // The SMS screen starts the password screen for result. The test takes that intent from
        // the queue and builds the screen from it.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        PasswordLoginActivity screen = Robolectric.buildActivity(PasswordLoginActivity.class, next).setup().get();
        ((EditText) screen.findViewById(R.id.et_account_name)).setText("observer01");
        ((EditText) screen.findViewById(R.id.et_account_password)).setText("passwor");
        // A 7-character password keeps login disabled and a 9-character one enables it, which
        // brackets the eight-character minimum in the test name.
        assertFalse(screen.findViewById(R.id.tv_login).isEnabled());
        ((EditText) screen.findViewById(R.id.et_account_password)).setText("wrongpass");
        assertTrue(screen.findViewById(R.id.tv_login).isEnabled());
        click(screen.findViewById(R.id.tv_login));
        // A wrong password is rejected with the server's message toasted, and no session is saved.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertFalse(UserSession.isLoggedIn());

        ((EditText) screen.findViewById(R.id.et_account_password)).setText("password01");
        click(screen.findViewById(R.id.tv_login));
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Member 101 is the account for this user name and password in the server data.
        assertEquals("101", UserSession.getUserId());

        // Passing the password screen's OK back to the SMS screen makes it finish with OK as well.
        shadowOf(login).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void wechatLoginOfANewAccountBindsAPhone() throws Exception {
        // These ShareSDK fields set what the authorized account reports. The server has no
        // thirdAccount link for this id, so the login goes to phone binding.
        ShareSDK.authUserId = "wx-openid-77";
        ShareSDK.authUserName = "微信用户";
        YzmLoginActivity login = openLogin();
        click(login.findViewById(R.id.iv_biz_wechat));
        // Without the agreement checked, the WeChat button only shows the tip and starts nothing.
        assertEquals(login.getString(R.string.biz_check_protocol_tip), toast());

        ((CheckBox) login.findViewById(R.id.select_protocol_box)).setChecked(true);
        click(login.findViewById(R.id.iv_biz_wechat));
        // Authorization ends in queued work, so the test polls until the binding screen has been
        // started for result.
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(YzmBindActivity.class.getName(), bind.getComponent().getClassName());

        YzmBindActivity screen = Robolectric.buildActivity(YzmBindActivity.class, bind).setup().get();
        requestCode(screen, "13955556666");
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText(AccountActions.issuedCode(server, "13955556666"));
        click(screen.findViewById(R.id.tv_login));
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("13955556666", UserSession.getTel());
        assertEquals("微信用户", UserSession.getUserName());
        // Binding must leave exactly one thirdAccount row with relateType 1, and the nickname from
        // the authorization becomes the session's user name.
        assertEquals(1, server.db.where("thirdAccount", r -> r.get("relateType").getAsString().equals("1")).size());

        shadowOf(login).receiveResult(bind, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void qqLoginOfABoundAccountLogsInWithoutBinding() throws Exception {
        ShareSDK.authUserId = "qq-openid-9";
        JsonObject link = new JsonObject();
        // The relateId is the SDK user id and QQ.NAME joined by a dash. Because the link points to
        // member 101, the QQ login finds it and logs in as 101.
        link.addProperty("relateId", "qq-openid-9-" + QQ.NAME);
        link.addProperty("relateType", "2");
        link.addProperty("memberId", "101");
        server.db.table("thirdAccount").add(link);
        YzmLoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.select_protocol_box)).setChecked(true);
        click(login.findViewById(R.id.iv_biz_qq));
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("101", UserSession.getUserId());
        // Nothing was started for result, so an account that is already linked logs in without the
        // binding screen.
        assertEquals(null, shadowOf(login).getNextStartedActivityForResult());
    }
}
