package com.brisaren.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bc.StartApp;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.stub.ApiServer;
import com.brisaren.stub.AccountActions;
import com.brisaren.stub.OssServer;
import com.brisaren.testing.TestServer;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Map;

/** What the mine tests share: the stand-in server, a signed-in member, the home tabs, screens. */
final class MineTests {
    static ApiServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new java.util.HashMap<>();

    private MineTests() {
    }

    /**
     * A fresh stand-in server with the seed data, on the same port as the one before (the app
     * keeps the address it first used).
     */
    static ApiServer server() throws Exception {
        // FileProvider keeps the roots of the first app it served; each test has a new data dir.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        if (server == null) {
            server = TestServer.start();
            System.setProperty("bc.oss.url", OssServer.start(0).baseUrl());
        } else {
            server.stop();
            server = ApiServer.start(java.net.URI.create(server.baseUrl()).getPort());
        }
        return server;
    }

    /** Member 1 (seed) signed in: a session from the stand-in's login, kept by the app. */
    static void login() {
        SpUtils.putString("USER_UUID", AccountActions.loginForTest(server, "13800000001"));
        UserSession.saveUserInfo("1", "张经理", "", "13800000001", 2, 0);
    }

    static HomeActivity home() throws Exception {
        return (HomeActivity) StartApp.launchToHome(new PrintStream(OutputStream.nullOutputStream()));
    }

    /** The tab at index, shown as when its title is tapped. */
    static BaseDialogFragment tab(HomeActivity home, int index) throws Exception {
        home.getPresenter().switchTab(index);
        waitIdle();
        return home.getPresenter().getTabItems().get(index).getFragment();
    }

    /** Runs the main looper until the stand-in server's answers have arrived. */
    static void waitIdle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            StartApp.idle();
            Thread.sleep(25);
        }
        StartApp.idle();
    }

    /** The activity an intent names, started and resumed, with its first requests answered. */
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        @SuppressWarnings("unchecked")
        T a = (T) controller.get();
        CONTROLLERS.put(a, controller);
        waitIdle();
        return a;
    }

    /** The user comes back to the screen (from another one). */
    static void resume(Activity a) throws InterruptedException {
        CONTROLLERS.get(a).pause().resume();
        waitIdle();
    }

    static <T extends Activity> T open(Class<T> c) throws Exception {
        return open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c));
    }

    /** The screen the activity started last. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) throws InterruptedException {
        tap(root.findViewById(id));
    }

    /** A tap, a little apart from the one before (the app drops taps that come too fast). */
    static void tap(View view) throws InterruptedException {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastTap = System.currentTimeMillis();
        view.performClick();
        waitIdle();
    }

    private static long lastTap;

    /** In the screen's list (rl_list), the first row that holds view id; the row itself for id 0. */
    static View firstRow(Activity a, int id) {
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.rl_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View v = id == 0 ? (row.findViewById(R.id.user_icon) != null ? row : null) : row.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no row with " + id);
    }

    /** Waits (main looper running) until the stand-in holds a row, e.g. after an upload thread. */
    static JsonObject awaitRow(String table, String key, String value) throws InterruptedException {
        for (int i = 0; i < 40 && row(table, key, value) == null; i++) {
            waitIdle();
        }
        return row(table, key, value);
    }

    /** The shown view under root whose text is text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static JsonObject row(String table, String key, String value) {
        return server.db.find(table, r -> r.has(key) && value.equals(r.get(key).getAsString()));
    }
}
