/*
 * Asynchronously turns a picture file into a temp file in the app files directory, emitting that
 * one file or an error. GIF and PDF files, and any file whose stream fits maxBytes when the size
 * check is enabled, are copied byte for byte. Every other file is measured, decoded at a reduced
 * sample size as RGB_565, and re-encoded as JPEG at stepped-down quality. The sampling mode and
 * size limits come from the shared static fields. Both paths hand their bytes to saveToTempFile.
 */
package com.brisaren.bizbase.util.oss;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.application.BaseApplication;
import com.brisaren.base.image.FileUtils;
import com.brisaren.base.core.framework.util.device.DimensionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 照片异步解析压缩转换
 * gif、pdf 直接复制为临时文件；其他图片先计算采样比率，转成 RGB_565 后再按 JPEG 质量压缩
 * 采样比率默认按照手机屏幕分辨率计算
 */
public class ImageCompressor {
    /**
     * Ceiling for the JPEG output size; it is also the skip threshold when the size check is on,
     * and part of the decode budget in size sampling.
     */
    private static int maxBytes = OssConfig.getMaxSize();
    /**
     * While false, every file except GIF and PDF is recompressed whatever its size; when true,
     * only streams whose available() exceeds maxBytes are recompressed.
     */
    private static boolean sizeCheckEnabled = false;
    /**
     * True picks screen-length sampling and false picks decoded-memory sampling.
     */
    private static boolean useDimensionSampling = true;

    @SuppressLint("CheckResult")
    public static Observable<File> compressToFile(String filePath) {

        File file = new File(filePath);
        final BaseApplication context = BaseApplication.getInstance();
        Context baseContext = context.getBaseContext();
        Uri uri = FileUtils.getFileUri(baseContext, file);
        // Extension keeps the dot (".jpg"), and is empty if the path is not a regular file or has
        // no dot; the temp file keeps this suffix whatever bytes are written.
        final String extension = file.isFile() && file.getName().lastIndexOf(".") >= 0 ? file.getName().substring(file.getName().lastIndexOf(".")) : "";
        return Observable
                .create((ObservableOnSubscribe<File>) emitter -> {
                    InputStream inputStream = null;
                    try {
                        inputStream = baseContext.getContentResolver().openInputStream(uri);
                        if ((!sizeCheckEnabled || inputStream.available() > maxBytes)
                                && !".gif".equalsIgnoreCase(extension)
                                && !".pdf".equalsIgnoreCase(extension))
                        //---------------不启用大小压缩压缩比率-----------------
                        {
                            // Step 1: Calculate optimal inSampleSize
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            // A bounds-only pass fills outWidth and outHeight without allocating
                            // pixels; the stream it consumed is closed and reopened for the real
                            // decode.
                            options.inJustDecodeBounds = true;
                            int inSampleSize = 1;
                            BitmapFactory.decodeStream(inputStream, null, options);
                            inputStream.close();
                            if (useDimensionSampling) //长宽采样比率
                            {
                                int _ScreenMaxLength = DimensionUtils.getScreenMaxLength(baseContext);
                                // The loop uses inSampleSize as a shift count: for a width of 4000
                                // and a screen length of 1920, 4000>>1 is 2000, which is too big,
                                // and 4000>>2 is 1000, so it stops at 2.
                                while ((options.outWidth >> inSampleSize) > _ScreenMaxLength || (options.outHeight >> inSampleSize) > _ScreenMaxLength) {
                                    inSampleSize++;
                                }
                            } else //size 采样比率
                            {
                                long imgSize = options.outWidth * options.outHeight * 2;//RGB_565 每像素2 byte
                                // The sample size doubles until the estimated bytes fit
                                // 2.8*maxBytes + 2 MiB; if maxBytes were 1 MiB, a 4000x3000 image
                                // (24,000,000 bytes) needs 4, because 6,000,000 still exceeds
                                // about 5,033,165.
                                while (imgSize / inSampleSize / inSampleSize > 2.8 * maxBytes + 2048 * 1024) {
                                    inSampleSize *= 2;
                                }
                            }

                            // Step 2: Decode real image bitmap with inSampleSize
                            inputStream = baseContext.getContentResolver().openInputStream(uri);
                            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                            decodeOptions.inSampleSize = inSampleSize;
                            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
                            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                            final Bitmap image = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
                            inputStream.close();

                            // Step 3: Encode to JPEG, lowering quality until it fits
                            int quality = 100;
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            // Quality goes 100, 90, … 10, then 9 down to 1; when it would reach 0
                            // the loop breaks with the quality-1 bytes still in baos, so the
                            // output can exceed maxBytes.
                            while (baos.toByteArray().length > maxBytes) {
                                if (quality <= 10) {
                                    if (--quality <= 0) {
                                        break;
                                    }
                                } else {
                                    quality -= 10;
                                }
                                baos.reset();
                                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            }
                            File file1 = saveToTempFile(baos, extension);
                            emitter.onNext(file1);
                            emitter.onComplete();
                        } else {
                            // The raw copy reads available() bytes in a single read call.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte[] buf = new byte[inputStream.available()];
                            inputStream.read(buf);
                            baos.write(buf);
                            File file1 = saveToTempFile(baos, extension);
                            baos.close();
                            emitter.onNext(file1);
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }


    /**
     * 保存为本地临时文件
     */
    public static File saveToTempFile(ByteArrayOutputStream baos, String extension) {
        FileOutputStream fos = null;
        ByteArrayInputStream bais = null;
        File file = null;
        try {
            // The name comes from the current milliseconds, so two saves with the same extension
            // in the same millisecond resolve to the same path.
            String path = RApplication.getInstance().getFilesDir().getAbsolutePath() + "/" + "temp_" + System.currentTimeMillis() + extension;
            file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bais = new ByteArrayInputStream(baos.toByteArray());
            int ch = 0;
            byte[] buffer = new byte[1024 * 100];
            while ((ch = bais.read(buffer)) != -1) {
                fos.write(buffer, 0, ch);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // After a failed write the file is deleted, but the File object is still returned;
            // null comes back only if building the path threw.
            if (file != null && file.exists()) {
                file.delete();
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

}
