/*
 * Version-dispatching front for status bar styling. Color and height calls go to StatusBarLollipop
 * on API 21 and up, and to StatusBarKitKat on API 19 and 20. Below that they do nothing, and the
 * height is 0. Dark icons use the API 23 light-status-bar flag, which several alias methods reach.
 * setFitsLayoutOverlap sizes placeholder views to a top offset.
 */
package com.brisaren.base.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.brisaren.base.R;

public class StatusBarUtil {

    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarLollipop.setStatusBarColor(activity, statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarKitKat.applyStatusBarColor(activity, statusColor);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusHeight = StatusBarLollipop.getStatusBarHeight(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusHeight = StatusBarKitKat.getSystemStatusBarHeight(context);
        }

        return statusHeight;
    }

    /**
     * On KitKat isLightMode is ignored: the fake bar and margin are removed, leaving a transparent
     * bar.
     */
    public static void setStatusBarLightMode(@NonNull Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarLollipop.setStatusBarLightMode(activity, isLightMode);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarKitKat.applyTransparentStatusBar(activity);
        }
    }

    public static void setLightStatusBar(@NonNull Activity activity) {
        // The light-status-bar flag exists from API 23; below that the icon color is left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        // The OR keeps the other system UI flags; the light flag makes the bar's icons dark.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Each non-null template's height becomes offsetTopDelta, with negative values clamped to 0.
     * The tag remembers the last height, so repeated calls skip relayout. E.g. a fresh view (no
     * tag, read as 0) given 48 gets height 48 and tag 48, and a second call with 48 changes
     * nothing. A fresh view given 0 is left untouched.
     */
    public static void setFitsLayoutOverlap(Activity activity, int offsetTopDelta, View... templates) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        if (activity == null) return;
        if (offsetTopDelta < 0) offsetTopDelta = 0;
        for (View paddingTemplate : templates) {
            if (paddingTemplate == null) continue;
            Integer offset = (Integer) paddingTemplate.getTag(R.id.immersion_fits_layout_overlap);
            if (offset == null) offset = 0;
            // offset is unboxed here, so this compares values, not Integer identity.
            if (offset != offsetTopDelta) {
                paddingTemplate.setTag(R.id.immersion_fits_layout_overlap, offsetTopDelta);
                ViewGroup.LayoutParams lp = paddingTemplate.getLayoutParams();
                if (lp == null) {
                    // A view without layout params gets full-width params, and then only the
                    // height is set.
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                }
                lp.height = offsetTopDelta;
                paddingTemplate.setLayoutParams(lp);
            }
        }
    }

    /** Name the activities use for setStatusBarColor. */
    public static void setColor(@NonNull Activity activity, @ColorInt int statusColor) {
        setStatusBarColor(activity, statusColor);
    }

    /** Dark icons on the bar (the activities ask for them under these names too). */
    public static void setDarkMode(@NonNull Activity activity) {
        setLightStatusBar(activity);
    }

    /**
     * Another alias for dark icons on API 23 and up.
     */
    public static void setDarkIcons(@NonNull Activity activity) {
        setLightStatusBar(activity);
    }

    public static void setStatusBarDarkMode(@NonNull Activity activity) {
        setLightStatusBar(activity);
    }

    /**
     * Despite its name, this one-argument overload always requests dark icons, unlike the
     * two-argument version above.
     */
    public static void setStatusBarLightMode(@NonNull Activity activity) {
        setLightStatusBar(activity);
    }

    /**
     * Every caller asks for dark icons on the light f7f7f7 bar with this name; only BaseActivity's
     * !shouldUseDarkStatusBar() branch, which no subclass reaches, would mean white icons.
     */
    public static void setLightMode(@NonNull Activity activity) {
        setLightStatusBar(activity);
    }
}
