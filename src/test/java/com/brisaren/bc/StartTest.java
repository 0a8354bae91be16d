/*
 * End-to-end checks of launching the app and its other entry points, run under Robolectric against
 * the test server and reusing StartApp's launch, idle and texts helpers. The tests cover the
 * privacy dialog accepted and refused, the home tabs and the unread dot, push messages, incoming
 * WeChat requests, the splash ad read from cache, and a sweep that opens every activity in the
 * manifest. Some tests seed SpUtils preferences such as privacy_agree and USER_UUID before
 * building a screen. dot finds the badge view inside a given tab.
 */
package com.brisaren.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.InflateException;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brisaren.base.core.framework.common.crypto.digest.FileNameUtils;
import com.brisaren.base.device.FileUtils;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bc.home.tab.TabItem;
import com.brisaren.bc.push.YylmIntentService;
import com.brisaren.bc.wxapi.WXEntryActivity;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.message.activity.system.MsgSystemUserActivity;
import com.brisaren.stub.AccountActions;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started once for the class. Tests that log in, or that reach screens which load data, use
     * it.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void launcherLeadsThroughPrivacyAndCountdownToHomeWithFiveTabs() throws Exception {
        // Goes through the splash, accepts the privacy statement, waits out the countdown and
        // prints each screen to stdout.
        Activity home = StartApp.launchToHome(System.out);
        assertTrue(home instanceof HomeActivity);
        List<String> titles = new ArrayList<>();
        for (TabItem item : ((HomeActivity) home).getPresenter().getTabItems()) {
            titles.add(item.getTabTitle());
        }
        // Exactly five tabs in this order; index 3 is the message tab that dot checks below.
        assertEquals(List.of("见闻", "知识", "点评", "消息", "我的"), titles);
        assertTrue(((HomeActivity) home).getPresenter().getTabItems().get(0).getFragment().isVisible());
        // Accepting the statement stores privacy_agree as true.
        assertTrue(SpUtils.getBoolean("privacy_agree", false));
    }

    @Test
    public void declineThenRefuseLeavesTheApp() throws Exception {
        Activity splash = StartApp.launch();
        // Declining the statement does not leave the app. It opens a second tip dialog, which is
        // checked by its title text.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        StartApp.idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts(tip.getWindow().getDecorView()).contains(splash.getString(R.string.privacy_tip_title)));
        // Refusing ends the process through System.exit. A SecurityManager whose checkExit throws
        // turns that exit into an exception carrying the status. The empty checkPermission allows
        // everything else, including putting the old manager back.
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
            tip.findViewById(R.id.negative_button).performClick();
            // Reached only if the click returned without calling exit.
            throw new AssertionError("refuse did not leave the app");
        } catch (SecurityException expected) {
            // The exit status is 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(splash.isFinishing());
        // The default of true means this passes only if privacy_agree was actually stored as
        // false.
        assertFalse(SpUtils.getBoolean("privacy_agree", true));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void publishLoggedOutOpensLogin() throws Exception {
        // Agreeing in advance keeps the privacy dialog from appearing on the home screen.
        SpUtils.putBoolean("privacy_agree", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SystemClock.sleep(1500);
        home.findViewById(R.id.publish_btn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        // With no user session, publish opens the code login screen.
        assertEquals(YzmLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushedMessageLightsTheDotAndOpensItsScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        YylmIntentService service = Robolectric.setupService(YylmIntentService.class);
        // Index 3 is the message tab, whose dot starts hidden.
        assertFalse(dot(home, 3).getVisibility() == View.VISIBLE);
        // An arriving notification, even with an empty message object, is enough to show the
        // message tab's dot.
        service.onNotificationMessageArrived(home, new GTNotificationMessage());
        StartApp.idle();
        assertEquals(View.VISIBLE, dot(home, 3).getVisibility());

        // A transmitted payload with msgType 6 opens MsgSystemUserActivity. The start is read from
        // the application's shadow, not from the home activity's.
        service.onReceiveMessageData(home, new GTTransmitMessage("{\"msgType\":6}".getBytes(StandardCharsets.UTF_8)));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgSystemUserActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInHomeLightsTheDotForAnUnreadMessageWithoutAnErrorToast() throws Exception {
        SpUtils.putString("USER_UUID", AccountActions.loginForTest(server, "13800000001"));
        UserSession.saveUserInfo("1", "张经理", "", "13800000001", 2, 0);
        HomeActivity home = (HomeActivity) StartApp.launchToHome(new PrintStream(OutputStream.nullOutputStream()));
        // Polls up to 40 times with a 25 ms sleep and a looper idle each time, about one second in
        // all, and stops as soon as the dot shows.
        for (int i = 0; i < 40 && dot(home, 3).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            StartApp.idle();
        }
        assertEquals(View.VISIBLE, dot(home, 3).getVisibility());
        // The unread check must not have shown the load-failure toast along the way.
        assertFalse(ShadowToast.showedToast("加载失败，请稍后重试"));
    }

    @Test
    public void weChatRequestsReachTheEntryScreensHandlers() throws Exception {
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        WXAppExtendObject ext = new WXAppExtendObject();
        ext.extInfo = "来自微信的消息";
        show.message = new WXMediaMessage(ext);
        Bundle extras = new Bundle();
        // The request is serialized into a Bundle and passed as intent extras, which is how the
        // entry activity receives it.
        show.toBundle(extras);
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup().get();
        // For a show-message request, the extInfo text is toasted and the entry activity finishes.
        assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        extras = new Bundle();
        // A get-message request instead makes the entry activity start a launcher-category intent.
        new GetMessageFromWX.Req().toBundle(extras);
        entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void everyDeclaredActivityOpensWithItsResources() throws Exception {
        SpUtils.putBoolean("privacy_agree", true);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Each activity is built with no extras. Agreeing to privacy beforehand keeps the
            // launcher's dialog out of the way.
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
                StartApp.idle();
            } catch (Throwable e) {
                // a screen may need its caller's extras; what must never fail is a missing resource
                for (Throwable t = e; t != null; t = t.getCause()) {
                    // Walks the cause chain. Only a missing resource, a failed inflation or a
                    // missing class counts as a failure; any other throwable is tolerated.
                    if (t instanceof Resources.NotFoundException || t instanceof InflateException || t instanceof ClassNotFoundException) {
                        failed.add(info.name + ": " + t);
                        break;
                    }
                }
            }
        }
        // Comparing with an empty list makes a failure print every collected activity and cause at
        // once.
        assertEquals(List.of(), failed);
    }

    /** The splash screen shows the cached ad picture, not the default one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cachedAdPictureIsShownOnTheSplash() throws Exception {
        // The URL is never fetched. The picture is written straight to the cache file that
        // toFileName(url) names, so the splash can only show it by reading the cache. NATIVE
        // graphics mode makes the PNG encode and decode real pixels, so the colour check below is
        // meaningful.
        String url = "http://127.0.0.1/advert/spring.png";
        SpUtils.putString("SPLASH_IMAGE", url);
        File dir = FileUtils.getCacheDir(RuntimeEnvironment.getApplication(), Environment.DIRECTORY_PICTURES);
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // The whole 8×6 bitmap is filled with one opaque colour, so checking pixel (0, 0) is
        // enough to tell it from the default picture.
        picture.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(new File(dir, FileNameUtils.toFileName(url)))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity splash = StartApp.launch();
        // The ad appears only after the statement is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        ImageView ad = splash.findViewById(R.id.index_about_web_ad);
        TestServer.waitUntil(() -> ad.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ad.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF3366CC);
    }

    private static View dot(HomeActivity home, int tab) {
        ViewGroup tabs = home.findViewById(R.id.tab_layout);
        // Takes the tab at that index in the tab layout and returns the base_tab_dot view inside
        // it.
        return tabs.getChildAt(tab).findViewById(com.brisaren.base.R.id.base_tab_dot);
    }
}
