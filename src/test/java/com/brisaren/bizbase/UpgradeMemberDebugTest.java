/*
 * Exercises the upgrade dialog on the home screen, membership read from the server, the debug
 * page's crash log and environment switch, the debug row on the me tab and the privacy statement
 * on splash. Tests seed the shared API server's appVersion or order tables, or app-wide state such
 * as SpUtils, a system property or the security manager. The @Before reset and the @After
 * FileProvider cleanup bracket every test. Upgrade tests add a release row with versionCode 99,
 * open HomeActivity, wait for the UpgradeDialog it shows, drive its buttons, and drop the row in a
 * finally block.
 */
package com.brisaren.bizbase;

import static com.brisaren.bizbase.AccountTestSupport.click;
import static com.brisaren.bizbase.AccountTestSupport.loginAs;
import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brisaren.base.common.commonlib.application.CrashHandler;
import com.brisaren.base.evnconfig.EnvConfig;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bc.splash.SplashActivity;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.biz.member.MemberRightTipHelper;
import com.brisaren.bizbase.biz.upgrade.UpgradeDialog;
import com.brisaren.bizbase.debug.crashlog.LogActivity;
import com.brisaren.bizbase.debug.env.HostListActivity;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.version.VersionChecker;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** App upgrade, membership status and tip, version check, the debug page. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeMemberDebugTest {
    /**
     * Started once for the class; an appVersion row a test adds stays until that test's finally
     * block removes it by versionCode 99.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void resetAppState() throws Exception {
        AccountTestSupport.resetAppState();
    }

    /** The install step puts this test's folders in FileProvider's cache: later tests need their own. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        AccountTestSupport.forgetFileProviderRoots();
    }

    /**
     * Builds an appVersion row: versionCode 99 is the key the cleanup matches, type 1 gives the
     * forced dialog tested below and 0 the optional one, and address is the download path the
     * dialog fetches.
     */
    private static JsonObject release(int type, String address) {
        JsonObject row = new JsonObject();
        row.addProperty("versionCode", 99);
        row.addProperty("version", "2.0.0");
        row.addProperty("msg", "修复若干问题");
        row.addProperty("address", address);
        row.addProperty("upgradeType", type);
        return row;
    }

    /**
     * setup runs create, start and resume; the version check answers asynchronously, so the test
     * polls ShadowDialog until the latest dialog is an UpgradeDialog before casting.
     */
    private static UpgradeDialog upgradeDialogOnHome() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        return (UpgradeDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void forcedUpgradeDownloadsWithProgressAndOffersTheInstall() throws Exception {
        // This address downloads successfully; the optional test uses missing.apk to reach the
        // failure path instead.
        JsonObject release = release(1, "v1/base/upgrade/download?version=2.0.0");
        server.db.table("appVersion").add(release);
        try {
            UpgradeDialog dialog = upgradeDialogOnHome();
            assertEquals("发现新版本 2.0.0", ((TextView) dialog.findViewById(R.id.update_dialog_tile)).getText().toString());
            // A forced release hides the foreground-update row, leaves a single button and makes
            // the dialog non-cancelable.
            assertEquals(android.view.View.GONE, dialog.findViewById(R.id.upgrade_foreground_update_lin).getVisibility());
            TextView button = dialog.findViewById(R.id.upgrade_background_update_btn);
            assertEquals("立即更新", button.getText().toString());
            assertFalse(shadowOf(dialog).isCancelable());

            button.performClick();
            // The button label changes to the install text only once the download has finished,
            // with the percentage then reading 100%.
            waitUntil(() -> "立即安装".equals(button.getText().toString()));
            assertEquals("100%", ((TextView) dialog.findViewById(R.id.tv_update_now_percent)).getText().toString());
            button.performClick();
            // The second tap starts an ACTION_VIEW intent with the APK MIME type, read here as the
            // next activity started on the application.
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // Runs even when an assertion fails, so later tests on the same server see no pending
            // release.
            server.db.table("appVersion").removeIf(r -> r.get("versionCode").getAsInt() == 99);
        }
    }

    @Test
    public void optionalUpgradeDownloadFailureOffersARetry() throws Exception {
        // missing.apk is not served, so the download fails; the right-hand button then offers a
        // retry and the description names the failed version.
        server.db.table("appVersion").add(release(0, "v1/base/upgrade/missing.apk"));
        try {
            UpgradeDialog dialog = upgradeDialogOnHome();
            TextView now = dialog.findViewById(R.id.update_dialog_rightbutton);
            assertEquals("以后再说", ((TextView) dialog.findViewById(R.id.update_dialog_leftbutton)).getText().toString());
            now.performClick();
            waitUntil(() -> "重新下载".equals(now.getText().toString()));
            assertEquals("2.0.0版本下载失败，请重试", ((TextView) dialog.findViewById(R.id.update_dialog_desc)).getText().toString());
        } finally {
            server.db.table("appVersion").removeIf(r -> r.get("versionCode").getAsInt() == 99);
        }
    }

    @Test
    public void homeReadsTheMembershipFromTheServerAndTheTipLeadsToTheMemberCentre() throws Exception {
        // The local VIP flag is set to 1 before home opens; home replaces it with the server's
        // answer, and with no paid order for member 102 that clears it.
        loginAs(server, "13900000102");
        UserSession.setVip(1);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> !UserSession.isVip());

        JsonObject paid = new JsonObject();
        paid.addProperty("memberId", "102");
        paid.addProperty("tradeStatus", 1);
        paid.addProperty("months", 1);
        // A paid order of one month for member 102; pausing and resuming home makes it ask the
        // server again, after which the session reports a member.
        server.db.table("order").add(paid);
        home.pause().resume();
        waitUntil(UserSession::isVip);

        // The tip is shown directly; its member-centre button must start an activity whose class
        // name contains MemberCenter.
        MemberRightTipHelper.showMemberRightTip(home.get());
        AccountTestSupport.clickInDialog("去会员中心");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().contains("MemberCenter"));
    }

    @Test
    public void debugPageShowsCrashLogsAndSwitchesTheEnvironment() throws Exception {
        // Passing an exception straight to the crash handler records one crash log and returns,
        // which the log screen later lists as its single entry.
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom at checkout"));
        HostListActivity debug = Robolectric.buildActivity(HostListActivity.class).setup().get();
        assertEquals("当前环境：" + EnvConfig.getEnvironment(), ((TextView) debug.findViewById(R.id.current)).getText().toString());

        click(debug.findViewById(R.id.crash_log));
        // HostListActivity only starts the log screen; the test builds LogActivity itself from the
        // captured intent so it can later check that screen finishes too.
        Intent logs = shadowOf(debug).getNextStartedActivity();
        LogActivity logScreen = Robolectric.buildActivity(LogActivity.class, logs).setup().get();
        ListView list = logScreen.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(String.valueOf(list.getAdapter().getItem(0)).length() > 0);

        loginAs(server, "13977770003");
        // Switching the environment calls System.exit; this manager turns checkExit into a
        // SecurityException carrying the status. Its empty checkPermission allows every other
        // check, including putting the old manager back in finally.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            click(debug.findViewById(R.id.test));
            // Reached only when the click returns normally, meaning no exit was attempted.
            throw new AssertionError("the switch did not restart the app");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // After the switch the environment is Test, the session is logged out, both debug screens
        // are finishing and the splash screen is the next activity started.
        assertEquals(EnvConfig.EnvSetting.Test, EnvConfig.getEnvironment());
        assertFalse(UserSession.isLoggedIn());
        assertTrue(debug.isFinishing());
        assertTrue(logScreen.isFinishing());
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(splash.getComponent().getClassName().endsWith("SplashActivity"));
    }

    @Test
    public void theDebugSettingShowsTheDebugRowOnTheMeTab() throws Exception {
        // The bc.debug property makes the me tab show its debug row; it is cleared in finally so
        // other tests see the normal tab.
        System.setProperty("bc.debug", "true");
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Index 4 is the tab holding the debug row; its fragment view is created
            // asynchronously, hence the wait before looking the row up.
            home.getPresenter().switchTab(4);
            waitUntil(() -> home.getPresenter().getTabItems().get(4).getFragment().getView() != null);
            android.view.View row = home.getPresenter().getTabItems().get(4).getFragment().getView().findViewById(R.id.ll_debug_layout);
            assertEquals(android.view.View.VISIBLE, row.getVisibility());
            click(row);
            assertEquals(HostListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("bc.debug");
        }
    }

    /** A new process: VersionChecker checks once per process. */
    private static boolean splashAsksForPrivacy() throws Exception {
        // Returns whether the splash leaves a dialog showing; ShadowDialog.reset drops the dialog
        // of an earlier run so only one from this splash counts.
        java.lang.reflect.Field checker = VersionChecker.class.getDeclaredField("instance");
        checker.setAccessible(true);
        checker.set(null, null);
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void anUpgradedInstallShowsThePrivacyStatementAgainUntilTheVersionIsSeen() throws Exception {
        // Agreed before, but under stored version 0.9.0: the splash asks again and stores 1.0.0. A
        // second splash with that stored name then shows no dialog.
        SpUtils.putBoolean("privacy_agree", true);
        SpUtils.putString("VERSION_NAME", "0.9.0");
        assertTrue(splashAsksForPrivacy());
        assertEquals("1.0.0", SpUtils.getString("VERSION_NAME", null));
        assertFalse(splashAsksForPrivacy());
    }
}
