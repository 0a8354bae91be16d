package com.brisaren.base.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.brisaren.base.common.commonlib.application.BaseApplication;

import java.io.File;

/**
 * Files shared with other apps (through the app's FileProvider) and the app's cache folders.
 */
public class FileUtils {

    /** The authority of the app's FileProvider. */
    public static String getAuthority() {
        return authority(BaseApplication.getInstance());
    }

    private static String authority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /** A content Uri for the file that other apps (camera, installer, cropper) may open. */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, authority(context), file);
    }

    /** The file path behind a file Uri or a media content Uri, or null. */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return column >= 0 ? cursor.getString(column) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /** The named folder of the app's cache, or null when it can't be made. */
    public static File getCacheDirectory(Context context, String name) {
        return com.brisaren.base.device.FileUtils.getCacheDir(context, name);
    }
}
