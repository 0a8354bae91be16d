package com.brisaren.base.upgrade.apk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

/**
 * Checks of a downloaded installation package.
 */
public class ApkUtils {

    /** True when the file is a whole package the system can read. */
    public static boolean isApkValid(Context context, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info != null;
    }

    /** Removes the file when it is not a whole package (an unfinished download). */
    public static void removeApk(Context context, String path) {
        if (!TextUtils.isEmpty(path) && !isApkValid(context, path)) {
            new File(path).delete();
        }
    }
}
