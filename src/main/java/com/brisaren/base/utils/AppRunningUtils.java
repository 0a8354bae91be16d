package com.brisaren.base.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.brisaren.base.common.commonlib.application.BaseApplication;
import com.brisaren.base.device.DeviceIdUtils;
import com.brisaren.base.device.DeviceUtils;

/**
 * Whether the app is running and may notify, and the device and version it reports.
 */
public class AppRunningUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** True while one of the app's screens is open (in front or behind). */
    public static boolean isAppRunning(Context context) {
        BaseApplication app = BaseApplication.getInstance();
        return app != null && app.getCurrentActivity() != null && !app.getCurrentActivity().isFinishing();
    }

    public static String getDeviceId() {
        return DeviceIdUtils.getDeviceId(BaseApplication.getInstance());
    }

    public static String getVersionName(Context context) {
        return DeviceUtils.getAppVersionName(context);
    }
}
