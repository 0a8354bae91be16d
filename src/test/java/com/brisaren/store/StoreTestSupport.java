/*
 * Drives Robolectric screens for store tests by simulating what a user and the system would do.
 * Clicks are spaced at least 1100 ms apart through the static lastClick, and each click helper
 * idles the main looper afterwards so posted work has run before the test checks. Rows and dialog
 * buttons are found by the text they show, through one depth-first search. A started screen is
 * built from the intent its caller left, and a seeded member is logged in through the stub server
 * and the app's own session stores.
 */
package com.brisaren.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.stub.AccountActions;
import com.brisaren.stub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Clicks past the click throttle, the next screen, a session. */
final class StoreTestSupport {
    /**
     * The time of the previous click through click(), shared by every caller in the JVM; it is 0
     * at first, so the first click never waits.
     */
    private static long lastClick;

    private StoreTestSupport() {
    }

    static void click(View view) throws InterruptedException {
        // Example: a last click at 10 000 ms and a current time of 10 300 ms give a wait of 800
        // ms, so the next click lands 1100 ms after the last one.
        long wait = lastClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the screen up to resumed, with the same intent, so the screen the caller
        // built can read the extras it was given.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list laid out tall enough for every row to be bound. */
    static RecyclerView rows(RecyclerView list) {
        // Both sizes are exact, 480 by 8000 px, so every row that fits in that height is laid out
        // and bound before the search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list;
    }

    /** Lays out and binds a list, then clicks the row showing the text. */
    static void clickRow(RecyclerView list, String text) throws InterruptedException {
        View row = find(rows(list), text);
        if (row == null) {
            throw new AssertionError("no row \"" + text + "\"");
        }
        // Climbs from the matched text view to the list's direct child, the item view that
        // receives the row's click.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        click(row);
    }

    static void clickInDialog(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This needs a dialog to have been shown. It does not go through click(), so it neither
        // waits nor moves lastClick.
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        // Climbs to the nearest ancestor that has a click listener; if there is none, the top view
        // reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing exactly this text, else the first one whose text contains it. */
    static View find(View root, String text) {
        // Two full passes. An exact match anywhere beats an earlier partial one: searching for
        // "Pay" finds the "Pay" view even when "Pay now" comes first.
        View exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    private static View find(View root, String text, boolean exact) {
        // Pre-order, depth first: a view is tested before its children, and the children in index
        // order.
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A session for the seeded member with this phone. */
    static void loginAs(ApiServer server, String mobile) {
        String uid = AccountActions.loginForTest(server, mobile);
        SpUtils.putString("USER_UUID", uid);
        // The user id is what follows the first 'u' in uid; "u42" gives "42". With no 'u', indexOf
        // gives -1 and the whole uid is kept.
        UserSession.saveUserInfo(uid.substring(uid.indexOf('u') + 1), null, null, mobile, 0, 0);
    }
}
