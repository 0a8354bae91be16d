/*
 * Checks that answer false whenever a system service, list or value they need is missing: whether
 * this app's process is in the foreground, whether an activity is still usable, and whether a
 * network is connected.
 */
package com.brisaren.base.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

/**
 * Whether the app is in the foreground, an activity can still be used, and the network is up.
 */
public class ActivityVisibilityUtils {

    public static boolean isAppVisible(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly like the package counts, and only foreground
            // importance answers true.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No process by that name means the app isn't running in the foreground.
        return false;
    }

    public static boolean isActivityValid(Activity activity) {
        // A finishing or destroyed activity can't safely show dialogs or start work, so both make
        // it invalid.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // There must be an active network, and it must also be connected.
        return info != null && info.isConnected();
    }
}
