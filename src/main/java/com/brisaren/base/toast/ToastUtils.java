/*
 * Every public method goes through make, which returns null, and so shows nothing, for a null
 * context or a null or empty message. Otherwise make builds a Toaster on the application context
 * with the short or long duration. Callers then set the status icon: hidden or shown for
 * showMessage, success or error for the others. Finally they show the toast.
 */
package com.brisaren.base.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.brisaren.base.common.commonlib.application.BaseApplication;
import com.brisaren.base.toast.impl.ToastDispatcher;
import com.brisaren.base.toast.impl.Toaster;

/**
 * The app's toasts (ToastView look). Empty messages show nothing.
 */
public class ToastUtils {

    /**
     * isLong picks the long duration; the first of isSelected shows the status icon.
     */
    public static void showMessage(Context context, String message, boolean isLong, boolean... isSelected) {
        // Without an isSelected argument the icon stays hidden; showMessage(ctx, "Saved", false)
        // gives a short toast with text only.
        Toaster toaster = make(context, message, isLong);
        if (toaster != null) {
            toaster.setIconVisible(isSelected.length > 0 && isSelected[0]).show();
        }
    }

    public static void showText(String message) {
        showMessage(BaseApplication.getInstance(), message, false);
    }

    public static void show(String message) {
        showText(message);
    }

    public static void show(Context context, String message) {
        showMessage(context, message, false);
    }

    public static void showTextResource(int resId) {
        showText(BaseApplication.getInstance().getString(resId));
    }

    public static void showSuccess(Context context, String message, boolean isLong) {
        Toaster toaster = make(context, message, isLong);
        if (toaster != null) {
            // Type 1 is the success icon, and withIcon also makes it visible.
            toaster.withIcon(1).show();
        }
    }

    public static void showError(Context context, String message, boolean isLong) {
        Toaster toaster = make(context, message, isLong);
        if (toaster != null) {
            toaster.withIcon(2).show();
        }
    }

    private static Toaster make(Context context, String message, boolean isLong) {
        if (context == null || TextUtils.isEmpty(message)) {
            return null;
        }
        // Built on the application context, so the toast does not depend on the caller's screen.
        return ToastDispatcher.makeText(context.getApplicationContext(), message)
                .withDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
