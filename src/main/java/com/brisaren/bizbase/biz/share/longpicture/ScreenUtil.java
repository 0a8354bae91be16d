/*
 * Static screen helpers. Two of them read the default display's width or height in pixels through
 * the window manager. The third converts dp to pixels using the application-wide density.
 */
package com.brisaren.bizbase.biz.share.longpicture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.brisaren.base.application.RApplication;

/**
 * 屏幕工具类
 */

public class ScreenUtil {

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context pContext) {
        // Reads from the application context, so the result reflects the default display and not
        // any particular window.
        WindowManager wm = (WindowManager) pContext.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context pContext) {
        WindowManager wm = (WindowManager) pContext.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 把dp转换成px
     */
    public static int dp2px(float paramFloat) {
        float f = RApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28.0, which becomes 28.
        return (int)(0.5F + paramFloat * f);
    }
}
