package com.brisaren.base.core.framework.util.device;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Dimension helpers: dp to pixels and the screen's size.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(toPixels(context, dp));
    }

    /**
     * The longer side of the screen, in pixels.
     */
    public static int getScreenMaxLength(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
