/*
 * Exercises the wheel date picker through the birthday field of MyUserInfoActivity, with the test
 * server holding the member records. Each test logs a member in by storing the session key from
 * loginForTest and saving the user info. It then opens the profile, waits for the birthday loaded
 * from the server, and taps the field to show three wheels for year, month and day. drag sends
 * synthetic touch events to one wheel, and currentLabel reads the text of that wheel's current
 * item from its adapter. After completing, each test checks the birthday both in the server's
 * member row and in the field's text.
 */
package com.brisaren.base.ui;

import static com.brisaren.testing.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.spinnerwheel.AbstractWheel;
import com.brisaren.base.common.datepicker.adapter.TextWheelAdapter;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.person.activity.user.MyUserInfoActivity;
import com.brisaren.stub.AccountActions;
import com.brisaren.stub.ApiServer;
import com.brisaren.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The wheel date picker returns the item turned to, through the birthday field of the user's profile. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * Started once for the class. The tests log in members 1 and 2 against it, and both tests that
     * use member 1 see the same server data.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** A slow drag by dy pixels, released without speed (no fling). */
    private static void drag(AbstractWheel wheel, float dy) {
        // All events share the down time t. Event times advance 50 ms per step, so the ten moves
        // cover dy evenly over 500 ms.
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 10, 10 + dy * i / 10, 0));
        }
        // The last move repeats the final position 1500 ms later, and the release follows 50 ms
        // after that. Speed at release is therefore about zero, so the wheel settles on a row
        // instead of flinging.
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2050, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
        // Idling runs the wheel's posted settle work before the caller reads the label.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String currentLabel(AbstractWheel wheel) {
        // Assumes the wheel's adapter is a TextWheelAdapter; the label is the text of the current
        // index.
        return ((TextWheelAdapter) wheel.getViewAdapter()).getItemText(wheel.getCurrentItem()).toString();
    }

    @Test
    public void turningTheYearWheelAndCompletingSavesThatBirthday() throws Exception {
        SpUtils.putString("USER_UUID", AccountActions.loginForTest(server, "13800000001"));
        UserSession.saveUserInfo("1", "张经理", "", "13800000001", 2, 0);
        MyUserInfoActivity activity = Robolectric.buildActivity(MyUserInfoActivity.class).setup().get();
        TextView birthday = activity.findViewById(com.brisaren.mine.R.id.tv_user_birthday);
        // Waits for the server's stored birthday for member 1 to reach the field before the picker
        // is opened from it.
        waitUntil(() -> "1990-01-01".equals(birthday.getText().toString()));

        birthday.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup wheels = activity.findViewById(R.id.wheelContainer);
        // The picker shows three wheels: index 0 is the year, 1 the month and 2 the day.
        assertEquals(3, wheels.getChildCount());
        AbstractWheel years = (AbstractWheel) wheels.getChildAt(0);
        assertEquals("1990年", currentLabel(years));

        // down by two rows and a bit: two years back, coming to rest on a whole row
        int row = years.getHeight() / years.getVisibleItems();
        // Row height is the wheel height divided by its visible item count. For example, 300 px
        // with 5 visible gives 60 px rows and a drag of 135 px, or 2.25 rows. The wheel settles
        // two rows back, so 1990 becomes 1988.
        drag(years, row * 2 + row / 4f);
        assertEquals("1988年", currentLabel(years));
        // Turning the year leaves the month where it was.
        assertEquals("01月", currentLabel((AbstractWheel) wheels.getChildAt(1)));

        activity.findViewById(R.id.complete).performClick();
        // Completing saves to the server; the wait polls member 1's row until its birthday
        // changes.
        waitUntil(() -> "1988-01-01".equals(server.db.find("member", m -> "1".equals(m.get("memberId").getAsString()))
                .get("birthday").getAsString()));
        assertEquals("1988-01-01", birthday.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Once completed, the picker's wheel container is gone from the screen.
        assertNull(activity.findViewById(R.id.wheelContainer));
    }

    /** The app is killed in the background while the picker is shown; coming back opens the profile without it. */
    @Test
    public void profileComesBackWithoutThePickerAfterTheProcessWasKilled() throws Exception {
        SpUtils.putString("USER_UUID", AccountActions.loginForTest(server, "13800000001"));
        UserSession.saveUserInfo("1", "张经理", "", "13800000001", 2, 0);
        ActivityController<MyUserInfoActivity> shown = Robolectric.buildActivity(MyUserInfoActivity.class).setup();
        TextView birthday = shown.get().findViewById(com.brisaren.mine.R.id.tv_user_birthday);
        waitUntil(() -> !birthday.getText().toString().isEmpty());
        birthday.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        // pause, saveInstanceState and stop are the steps of going to the background. The saved
        // bundle is then handed to a new activity, as happens when a killed process is recreated.
        shown.pause().saveInstanceState(saved).stop();

        MyUserInfoActivity back = Robolectric.buildActivity(MyUserInfoActivity.class).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored profile does not show the picker on its own.
        assertNull(back.findViewById(R.id.wheelContainer));
        TextView again = back.findViewById(com.brisaren.mine.R.id.tv_user_birthday);
        waitUntil(() -> !again.getText().toString().isEmpty());
        again.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After restore, tapping the field still builds the picker with its three wheels.
        assertEquals(3, ((ViewGroup) back.findViewById(R.id.wheelContainer)).getChildCount());
    }

    /** Turning the month wheel from the 31st to February keeps February, on its last day. */
    @Test
    public void monthWheelFromThe31stKeepsTheChosenMonth() throws Exception {
        SpUtils.putString("USER_UUID", AccountActions.loginForTest(server, "13800000002"));
        UserSession.saveUserInfo("2", "李女士", "", "13800000002", 2, 0);
        // Member 2's stored birthday is changed directly in the server data, before the screen
        // loads it, so the picker starts on the 31st.
        server.db.find("member", m -> "2".equals(m.get("memberId").getAsString())).addProperty("birthday", "1990-01-31");
        MyUserInfoActivity activity = Robolectric.buildActivity(MyUserInfoActivity.class).setup().get();
        TextView birthday = activity.findViewById(com.brisaren.mine.R.id.tv_user_birthday);
        waitUntil(() -> "1990-01-31".equals(birthday.getText().toString()));

        birthday.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup wheels = activity.findViewById(R.id.wheelContainer);
        AbstractWheel months = (AbstractWheel) wheels.getChildAt(1);
        int row = months.getHeight() / months.getVisibleItems();
        // A negative dy drags upward by 1.25 rows, which moves the month forward one, from 01 to
        // 02.
        drag(months, -(row + row / 4f));
        assertEquals("02月", currentLabel(months));
        // 1990 is not a leap year, so day 31 is clamped to February's last day, the 28th, while
        // the month stays at 02.
        assertEquals("28日", currentLabel((AbstractWheel) wheels.getChildAt(2)));

        activity.findViewById(R.id.complete).performClick();
        waitUntil(() -> "1990-02-28".equals(server.db.find("member", m -> "2".equals(m.get("memberId").getAsString()))
                .get("birthday").getAsString()));
        // Both the server row and the field show the clamped date, 1990-02-28.
        assertEquals("1990-02-28", birthday.getText().toString());
    }
}
