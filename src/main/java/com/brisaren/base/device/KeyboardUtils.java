/*
 * Hides or shows the soft keyboard through InputMethodManager, and logs any exception instead of
 * throwing it.
 */
package com.brisaren.base.device;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brisaren.base.log.LogUtils;

public class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        try {
            // Using the decor view's window token hides the keyboard whichever view in the window
            // currently has focus.
            View view = activity.getWindow().getDecorView();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            LogUtils.logInfoFormatted(e.getMessage(),e);
        }
    }

    /**
     * Falls back to the activity's focused view when view is null, and does nothing if neither
     * exists. The view is focused before showSoftInput because the input method attaches to the
     * focused view.
     */
    public static void showKeyboard(final View view, Activity activity) {
        View showView = view;
        if (showView == null) {
            showView = activity.getCurrentFocus();
            if (showView == null) {
                return;
            }
        }
        try {

            showView.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
            imm.showSoftInput(showView, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            LogUtils.logInfoFormatted(e.getMessage(),e);
        }
    }
}
