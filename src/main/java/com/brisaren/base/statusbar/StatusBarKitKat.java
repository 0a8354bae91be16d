/*
 * Colors the status bar on KitKat. The window is made translucent so content extends under the
 * bar. A tagged plain View of bar height is added at the top of the decor view to show the color.
 * The content's first child gets an equal top margin so it starts below that view. The tags make
 * repeated calls safe to stack: the fake bar is removed before it is added again, and the margin
 * is added or removed only once. applyTransparentStatusBar undoes both steps but keeps the
 * translucent flag.
 */
package com.brisaren.base.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

@TargetApi(Build.VERSION_CODES.KITKAT)
class StatusBarKitKat {

    /**
     * 获取状态栏高度
     */
    public static int getSystemStatusBarHeight(Context context) {
        try {
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            // An identifier of 0 means the dimen is missing, which leads to returning 0.
            if (resourceId > 0) {
                int dpStatus = context.getResources().getDimensionPixelSize(resourceId);
                int status1 = Resources.getSystem().getDimensionPixelSize(resourceId);
                // When the system resources give at least the app-resource size, the system value
                // is returned directly.
                if (status1 >= dpStatus) {
                    return status1;
                }
                // Otherwise the app value is rescaled by system density over app density and
                // rounded half away from zero; e.g. 72 px with system density 2.0 and app density
                // 3.0 gives 48.0, then 48.5, truncated to 48.
                float density = context.getResources().getDisplayMetrics().density;
                float scaled = dpStatus * Resources.getSystem().getDisplayMetrics().density / density;
                return (int) (scaled >= 0.0F ? scaled + 0.5F : scaled - 0.5F);
            }
        } catch (Resources.NotFoundException e) {
            // 找不到资源时返回 0
        }
        return 0;
    }

    private static void removeFakeStatusBar(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // findViewWithTag returns one match, so this removes a single fake bar;
        // applyStatusBarColor removes before adding, which keeps the count at one.
        View fakeStatusBarView = decorView.findViewWithTag(TAG_FAKE_STATUS_BAR_VIEW);
        if (fakeStatusBarView != null) {
            decorView.removeView(fakeStatusBarView);
        }
    }

    private static void removeTopMargin(View rootView, int statusBarHeight) {
        if (rootView == null) return;
        // Runs only if addTopMargin tagged the view. It subtracts the height measured now and
        // clears the tag so that a later addTopMargin can apply again.
        if (TAG_MARGIN_ADDED.equals(rootView.getTag())) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            params.topMargin = params.topMargin - statusBarHeight;
            rootView.setLayoutParams(params);
            rootView.setTag(null);
        }
    }

    private static View addFakeStatusBar(Activity activity, int statusColor, int statusBarHeight) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeStatusBarView = new View(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight
        );
        layoutParams.gravity = Gravity.TOP;
        fakeStatusBarView.setLayoutParams(layoutParams);
        fakeStatusBarView.setBackgroundColor(statusColor);
        fakeStatusBarView.setTag(TAG_FAKE_STATUS_BAR_VIEW);
        // Added as the decor view's last child, so it draws over earlier children in the top
        // strip.
        decorView.addView(fakeStatusBarView);
        return fakeStatusBarView;
    }

    private static void addTopMargin(View rootView, int statusBarHeight) {
        if (rootView == null) return;
        if (!TAG_MARGIN_ADDED.equals(rootView.getTag())) { // 避免重复
            // The cast assumes FrameLayout.LayoutParams; e.g. topMargin 0 with height 48 becomes
            // 48, and a second call leaves it at 48.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            params.topMargin = params.topMargin + statusBarHeight;
            rootView.setLayoutParams(params);
            rootView.setTag(TAG_MARGIN_ADDED);
        }
    }

    static void applyStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View rootView = contentView.getChildAt(0);
        int statusBarHeight = getSystemStatusBarHeight(activity);
        removeFakeStatusBar(activity);
        addFakeStatusBar(activity, statusColor, statusBarHeight);
        addTopMargin(rootView, statusBarHeight);
        // fitsSystemWindows is turned off so the system does not add its own inset padding on top
        // of the margin.
        if (rootView != null) ViewCompat.setFitsSystemWindows(rootView, false);
    }

    /**
     * The translucent flag stays set, so content now draws under a transparent bar.
     */
    static void applyTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View rootView = contentView.getChildAt(0);
        removeFakeStatusBar(activity);
        removeTopMargin(rootView, getSystemStatusBarHeight(activity));
        if (rootView != null) ViewCompat.setFitsSystemWindows(rootView, false);
    }

    /**
     * Tags that mark the injected bar view and a root view that already carries the margin.
     */
    private final static String TAG_FAKE_STATUS_BAR_VIEW = "statusBarView";
    private final static String TAG_MARGIN_ADDED = "marginAdded";
}
