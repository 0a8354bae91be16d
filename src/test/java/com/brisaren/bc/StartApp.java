package com.brisaren.bc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the stand-in server, points the app at it, launches the
 * manifest's launcher activity, agrees to the privacy statement, waits out the countdown and lands
 * on the home screen, printing each screen it reaches. Run with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void start() throws Exception {
        Activity home = launchToHome(System.out);
        System.out.println("started: " + home.getClass().getName());
    }

    /** The launcher activity, as the manifest names it, started from the launcher. */
    public static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** From the launcher through the privacy statement and the countdown to the home screen. */
    public static Activity launchToHome(PrintStream out) throws Exception {
        Activity splash = launch();
        print(out, splash);
        Dialog statement = ShadowDialog.getLatestDialog();
        print(out, statement);
        statement.findViewById(R.id.positive_button).performClick();
        Intent next = waitForStart(splash, 10_000);
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        print(out, home);
        return home;
    }

    /** Runs the main looper in real time until the activity starts another one. */
    public static Intent waitForStart(Activity from, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void print(PrintStream out, Activity activity) {
        out.println("[screen] " + activity.getClass().getName() + " " + texts(activity.getWindow().getDecorView()));
    }

    static void print(PrintStream out, Dialog dialog) {
        out.println("[dialog] " + dialog.getClass().getName() + " " + texts(dialog.getWindow().getDecorView()));
    }

    /** The texts a person sees: every shown, non-empty TextView under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
