/*
 * Encodes a string as a QR code with ZXing, turns the bit matrix into an ARGB_8888 Android bitmap,
 * saves that bitmap as a JPEG at the given path and returns it. The single static method holds no
 * state.
 */
package com.brisaren.bizbase.share;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QrCodes {

    public static Bitmap generateQrCode(String content, int widthPix, int heightPix, String path) {
        Bitmap bitmap = null;
        try {
            // Null or empty content returns null at once, before any encoding, so no file is
            // created at path.
            if (content == null || "".equals(content)) {
                return null;
            }

            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text such as Chinese be encoded; the margin of 2 sets the width
            // of the blank border, in modules.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //容错级别 这里选择最高H级别
            hints.put(EncodeHintType.MARGIN, 2);

            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hints);
            // The buffer is row-major: pixel (x, y) is at y * widthPix + x. For a 200 by 200 code
            // the array has 40000 entries, and (3, 2) maps to index 403.
            int[] pixels = new int[widthPix * heightPix];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果

            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Set modules become opaque black (0xff000000) and clear modules become opaque
                    // white (0xffffffff).
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config
                    .ARGB_8888);
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            // Try-with-resources closes the stream even if compress throws. Quality 100 is the
            // highest JPEG setting. An unwritable path throws IOException, which is caught below.
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            return bitmap;
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }

        // the bitmap is still returned when only saving it failed
        return bitmap;
    }
}
