/*
 * Static helpers for device and app state: opening the dialer, checking external storage,
 * rejecting rapid repeat clicks, testing whether the current process is the app's main one, and
 * reading the version name. Some failures are caught and turned into a false, empty or no-op
 * result rather than thrown.
 */
package com.brisaren.base.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.brisaren.base.log.LogUtils;

/**
 * 设备工具类
 */

public class DeviceUtils {

    public static void callPhone(Activity context, String phone) {
        try {
            // ACTION_DIAL opens the dialer prefilled with the number without placing the call;
            // resolveActivity skips the launch when no app handles it.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logInfoFormatted(e.getMessage(),e);
        }
    }

    /**
     * 判断sd卡是否被挂载
     */
    public static boolean isExternalStorageMounted() {
        String storageState = Environment.getExternalStorageState();
        if (storageState == null)
            return false;
        return storageState.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 判断外部存储是否可移除
     *
     * @return true | false
     */
    @SuppressLint("NewApi")
    public static boolean isExternalStorageRemovable() {
        // Below API 9 the removability query is unavailable, so storage is assumed removable.
        if (Build.VERSION.SDK_INT >= 9) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    /**
     * Shared by every caller in the process, so one rapid-click window covers all buttons.
     */
    private static long lastClickTime = 0;

    /**
     * 距上次记录的时间小于800毫秒则视为快速点击
     */
    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: after an accepted click at 1000 ms, a click at 1500 gives 500 and returns true
        // without updating lastClickTime, so a click at 1850 measures 850 from 1000 and is
        // accepted. A gap of 0 is not treated as rapid.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                String processName = context.getPackageName();
                // The main process is the one whose name equals the package name exactly.
                if (!TextUtils.isEmpty(processName)
                        && processName.equals(appProcess.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(),
                    0);
            versionName = pinfo.versionName;
        } catch (Exception e) {
            // Returns empty when the package lookup fails; on success versionName can still be
            // null.
            return "";
        }
        return versionName;
    }

    /**
     * 判断存储是是否可用
     */
    public static boolean isStorageAvailable(){
        try{
            // Storage counts as usable when external storage is mounted, or when it is built in
            // and so cannot be removed.
            return isExternalStorageMounted() || !isExternalStorageRemovable();
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.logInfoFormatted(e.getMessage(),e);
        }

        return false;

    }

}
