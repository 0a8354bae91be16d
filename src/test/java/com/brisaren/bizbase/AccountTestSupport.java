package com.brisaren.bizbase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.stub.AccountActions;
import com.brisaren.stub.ApiServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Throttled clicks, toasts and a logged-in session. */
final class AccountTestSupport {
    private static long lastClick;

    private AccountTestSupport() {
    }

    /** Lets the screens' one-second click throttle (shared by all of them) pass, then clicks. */
    static void click(View view) throws Exception {
        java.lang.reflect.Field throttle = com.brisaren.base.common.commonlib.activity.BaseActivity.class.getDeclaredField("lastClickTime");
        throttle.setAccessible(true);
        long wait = Math.max(lastClick, throttle.getLong(null)) + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing this text in the latest dialog (or its clickable row). */
    static void clickInDialog(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the view showing this text under root, or its nearest clickable parent. */
    static void clickText(View root, String text) throws InterruptedException {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /**
     * SpUtils keeps the preferences of the first app of the test run in a static field, so each
     * test starts by emptying them (no session, no cached config), once the requests the app sent
     * at its start (with the session id left by the test before) have answered. ARouter, set up
     * once per run, is pointed at this test's app, which it starts screens from.
     */
    static void resetAppState() throws Exception {
        forgetFileProviderRoots();
        java.lang.reflect.Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);
        router.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        java.lang.reflect.Field field = SpUtils.class.getDeclaredField("sp");
        field.setAccessible(true);
        android.content.SharedPreferences prefs = (android.content.SharedPreferences) field.get(null);
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (prefs != null) {
            prefs.edit().clear().commit();
        }
    }

    /** FileProvider keeps the folders of the first app that used it (per run) in a static cache. */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A session for the member with this phone, as a code login leaves it. */
    static void loginAs(ApiServer server, String mobile) {
        String uid = AccountActions.loginForTest(server, mobile);
        SpUtils.putString("USER_UUID", uid);
        UserSession.saveUserInfo(uid.substring(uid.indexOf('u') + 1), null, null, mobile, 0, 0);
    }
}
