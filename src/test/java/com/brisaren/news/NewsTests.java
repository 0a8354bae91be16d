package com.brisaren.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.stub.ApiServer;
import com.brisaren.stub.Db;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** What the news and question tests share: the stand-in server, a signed-in member, screens, waits. */
public final class NewsTests {
    /** The manifest's application, compiled with the tests. */
    static final Class<?> APP = com.brisaren.bc.application.BcApp.class;
    public static ApiServer server;
    private static long lastClick;

    private NewsTests() {
    }

    public static ApiServer server() throws IOException {
        if (server == null) {
            server = TestServer.start();
        }
        // other test classes may have pointed the app at their own server since
        System.setProperty("bc.mapi.url", server.baseUrl());
        return server;
    }

    /** Member 101 (seed "商场观察员") signed in, as the login action leaves the app and the server. */
    @SuppressWarnings("unchecked")
    public static void login() throws Exception {
        Field f = Db.class.getDeclaredField("sessions");
        f.setAccessible(true);
        ((Map<String, Long>) f.get(server.db)).put("news-session-101", 101L);
        SpUtils.putString("USER_UUID", "news-session-101");
        UserSession.saveUserInfo("101", "商场观察员", "", "13900000101", 2, 0);
    }

    /** FileProvider keeps the roots of the first test's app folders; each test has new folders. */
    public static void forgetFileRoots() throws Exception {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        T a = (T) Robolectric.buildActivity(c, intent).setup().get();
        waitIdle();
        return a;
    }

    public static <T extends Activity> T open(Class<T> c) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /** Runs the main looper for a while, so the stand-in server's answers arrive. */
    public static void waitIdle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks past the screens' click throttle, then lets the answers arrive. */
    public static void click(View view) throws InterruptedException {
        long wait = lastClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        waitIdle();
    }

    public static void click(View root, int id) throws InterruptedException {
        click(root.findViewById(id));
    }

    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The first shown view under root showing exactly this text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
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

    /** How many times the app has called this action so far. */
    public static long calls(String action) {
        synchronized (server.calls) {
            return server.calls.stream().filter(c -> action.equals(c.action)).count();
        }
    }

    public static JsonObject row(String table, String key, String value) {
        return server.db.find(table, r -> r.has(key) && value.equals(r.get(key).getAsString()));
    }
}
