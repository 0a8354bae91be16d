/*
 * File helpers that pick an app cache directory on external or internal storage, check the state
 * of external storage and copy a file through IoUtils streams. When the class loads, it first
 * deletes whatever path is stored under the temp_path preference. If SpUtils has not been
 * initialised by then, getString returns null and nothing is deleted.
 */
package com.brisaren.base.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.brisaren.base.log.LogUtils;
import com.brisaren.base.prefs.SpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils {
    static {
        // Runs once, when FileUtils is first used; a missing preference means there is nothing to
        // clean up.
        String path = SpUtils.getString("temp_path",null);
        if(path!=null){
            IoUtils.delete(new File(path));
        }
    }

    /**
     * Returns name under the external cache directory when external storage counts as available,
     * and under the internal cache directory otherwise. When the system gives no external cache
     * directory, the conventional Android/data/<package>/cache path is built by hand.
     */
    public static File getCacheDir(Context context, String name) {
        File cacheDir;
        if (isExternalStorageAvailable()) {
            File externalCacheDir = context.getExternalCacheDir();// 这个系统会返回/storage/emulated/0/Android/data/packageName/cache目录
            if (externalCacheDir == null) {
                cacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + name);
            } else {
                cacheDir = new File(externalCacheDir, name);
            }
        } else {
            cacheDir = new File(context.getCacheDir(), name);
        }

        // Returns null when the directory neither exists nor can be created, so callers must check
        // for null.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            cacheDir = null;
        }

        return cacheDir;
    }

    @SuppressLint("NewApi")
    public static boolean isExternalStorageRemovable() {
        // Before Gingerbread, storage is assumed to be removable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    public static Boolean isExternalStorageAvailable() {
        // Counts as available when the storage is mounted, or when it is not removable even if it
        // is not reported as mounted.
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED) || !isExternalStorageRemovable();
    }

    /**
     * Overwrites newPath with a copy of oldPath. Returns false when the source is missing or the
     * copy throws, and logs the error; both streams are closed in finally on every path.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        if (!oldFile.exists()) { //文件不存在时
            return false;
        }
        File newFile = new File(newPath);
        IoUtils.delete(newFile);
        // Create any missing parent directories so that opening the output stream does not fail.
        newFile.getParentFile().mkdirs();
        FileInputStream inStream = null;
        FileOutputStream fs = null;
        try {
            inStream = new FileInputStream(oldFile); //读入原文件
            fs = new FileOutputStream(newFile);
            IoUtils.copy(inStream, fs);
            return true;
        } catch (Exception e) {
            LogUtils.logMessageFormatted(e.getMessage(), e);
        } finally {
            IoUtils.closeQuietly(inStream);
            IoUtils.closeQuietly(fs);
        }
        return false;
    }
}
