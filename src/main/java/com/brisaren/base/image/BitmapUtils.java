/*
 * Helpers for bitmaps handled as photos: reading the EXIF rotation, turning a bitmap by a given
 * angle, writing it as a JPEG into the app's cache directory and optionally adding it to the media
 * library, plus conversion between bitmaps and PNG bytes. readExifRotation gives the angle that
 * rotateBitmap takes, and createPhotoPath gives the path that savePhoto writes to.
 */
package com.brisaren.base.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brisaren.base.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapUtils {
    /**
     * 旋转Bitmap
     */
    public static Bitmap rotateBitmap(Bitmap b, int rotateDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotateDegree);
        Bitmap rotaBitmap = null;
        if (b != null) {
            try {
                rotaBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
            } catch (OutOfMemoryError ex) {
            }
        }
        // If no rotated copy was made (null input or out of memory), the input itself is returned.
        if (rotaBitmap == null) {
            rotaBitmap = b;
        }
        // The source is recycled only when a new bitmap replaced it, so callers must use the
        // returned one from then on.
        if (b != rotaBitmap) {
            b.recycle();
        }
        return rotaBitmap;
    }

    /**
     * 得到存储路径
     */
    private static String getPhotoDir(Context context) {
        String path;
        // The external cache is chosen when storage is mounted or built in; otherwise the internal
        // cache is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
            path = context.getExternalCacheDir().getPath();
        } else {
            path = context.getCacheDir().getPath();
        }
        return path;
    }

    /**
     * 获取图片旋转角度
     */
    public static int readExifRotation(String path) {
        int rotate = 0;
        try {
            int tag = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to an angle; normal, flipped or unreadable images
            // give 0.
            switch (tag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * 保存图片
     */
    public static String savePhoto(Bitmap bitmap, String path, Context context, boolean hasCached, boolean isDCIMDir) {
        // These early returns leave the bitmap unrecycled; past them it is recycled in finally
        // whether or not the write succeeds.
        if (bitmap == null) {
            return path;
        }
        if (hasCached) {
            if (TextUtils.isEmpty(path)) {
                return path;
            }
        } else {
            // Without a cached path the given path is ignored and a fresh timestamped name is
            // made, with its .png ending swapped for .jpg.
            path = createPhotoPath(context).replaceAll("\\.png$", ".jpg");
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            // Quality 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            if (isDCIMDir) {
                File file = new File(path);
                String absolutePath = file.getAbsolutePath();
                try {
                    // The file path doubles as the image title.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), absolutePath, path, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Asks the media scanner to index the written file so gallery apps can see it.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri line = Uri.fromFile(file);
                intent.setData(line);
                context.sendBroadcast(intent);
            }
            return path;
        } catch (Exception e) {
            LogUtils.logDebug("savePhotoToSD onException:" + e.getMessage());
            // Any failure while writing gives null instead of a path.
            return null;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                bitmap.recycle();
            } catch (Exception ee) {
                LogUtils.logDebug("savePhotoToSD on close outStream exception:" + ee.getMessage());
            }
        }
    }

    /**
     * 创建图片路径
     */
    public static String createPhotoPath(Context context) {
        // The file name has one-second resolution, so two calls in the same second return the same
        // path.
        File dir = new File(getPhotoDir(context) + "/yylmPhoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = "/" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis())) + ".png";
        return dir + fileName;
    }

    /**
     * 将bitmap转为png的字节文件
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
        return bos.toByteArray();
    }

    /**
     * 字节文件转为bitmap
     */
    public static Bitmap bytesToBitmap(byte[] bytes) {
        // Returns null when the bytes don't decode to an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
