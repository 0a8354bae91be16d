/*
 * Writes a bitmap as a PNG under the app's external pictures directory and returns its absolute
 * path. Directory creation failures surface as IOException.
 */
package com.brisaren.bizbase.biz.share.longpicture;

import android.graphics.Bitmap;
import android.os.Environment;

import com.brisaren.base.application.RApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把生成的长图存为 PNG 文件（与二维码同目录 Pictures/bc_share/）
 */
class BitmapFileSaver {

    /**
     * Returns the file's path, or "" when the bitmap could not be encoded.
     */
    static String save(Bitmap bitmap) throws IOException {
        File dir = new File(RApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "bc_share");
        // mkdirs can fail, for example when external storage is unavailable. The caller then gets
        // an IOException instead of a failing write later.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // A millisecond timestamp in the name keeps successive saves from overwriting each other.
        File file = new File(dir, "long_picture_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on every path, including the early return and any
        // IOException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return "";
            }
        }
        return file.getAbsolutePath();
    }
}
