/*
 * Uploads a batch of local image paths one at a time and deletes uploaded objects. startUpload
 * stores the listener and calls uploadNext, which compresses the head path and hands the file to
 * FileUploadConsumer. UploadCallback then removes the head, records the object URL in pendingPaths
 * and calls uploadNext again. When the list is empty, FinishUploadTask reports success. The
 * listener, pendingPaths, bucket and disposables are all static, and each success or failure
 * notifier ends the batch with clearState.
 */
package com.brisaren.bizbase.util.oss;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

public class OssUploader {

    public interface UploadListener {

        void onFailure();

        void onSuccess(List<String> paths);
    }

    /**
     * Full object URLs of the files uploaded so far, in upload order. They are passed to onSuccess
     * and then cleared.
     */
    static List<String> pendingPaths = new ArrayList<>();
    static UploadListener listener;
    /**
     * Set before each put by FileUploadConsumer, so it holds the bucket of the most recent upload.
     */
    static String bucket = OssConfig.getPublicBucket();//默认公共空间
    private static CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A disposed CompositeDisposable cannot take new entries. uploadNext therefore creates a fresh
     * one when it finds this one disposed.
     */
    public static void clearState() {
        if (pendingPaths != null && pendingPaths.size() > 0) {
            pendingPaths.clear();
        }
        if (disposables != null) {
            disposables.dispose();
        }
        if (listener != null) {
            listener = null;
        }
    }

    @SuppressLint("CheckResult")
    static void uploadNext(final int businessType, final List<String> paths) {
        // An empty list means every path was uploaded or skipped, so the batch is reported as
        // finished.
        if (paths.size() <= 0) {
            Observable.create(new FinishUploadTask()).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            return;
        }
        String path = paths.get(0);
        if (TextUtils.isEmpty(path)) {
            // Removes from the caller's own list, so startUpload consumes the list it is given.
            // For example, ["", "a.jpg"] drops "" and then uploads "a.jpg".
            paths.remove(0);
            uploadNext(businessType, paths);
            return;
        }
        // The compressed file goes to FileUploadConsumer. A compression error goes to
        // ErrorHandler, which reports failure and ends the batch.
        Disposable disposable = ImageCompressor.compressToFile(path).subscribe(new FileUploadConsumer(paths, businessType), new ErrorHandler());
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    static String setBucket(String bucket) {
        OssUploader.bucket = bucket;
        return bucket;
    }

    public static void startUpload(int businessType, List<String> paths, UploadListener listener) {
        // A null or empty list returns before the listener is stored, so that listener is never
        // called.
        if (paths == null || paths.size() == 0) {
            return;
        }
        OssUploader.listener = listener;
        uploadNext(businessType, paths);
    }

    public static String formatDate(long timeStamp) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. The output looks like "<year>-<month>-<day>".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(timeStamp);
    }

    /**
     * 删除阿里云图片
     */
    public static void deleteObject(String imgUrl) {
        // A full URL names its own bucket; a bare key uses the bucket of the last upload.
        String deleteBucket = bucket;
        String key = imgUrl;
        // Public is checked first and private second, so if both prefixes matched, private would
        // win. For example, the public prefix plus "avatar/d/u_1.jpg" gives the public bucket and
        // key "avatar/d/u_1.jpg".
        for (String b : new String[]{OssConfig.getPublicBucket(), OssConfig.getPrivateBucket()}) {
            if (imgUrl != null && imgUrl.startsWith(OssConfig.getUrlPrefix(b))) {
                deleteBucket = b;
                key = imgUrl.substring(OssConfig.getUrlPrefix(b).length());
            }
        }
        // 构造删除请求。
        DeleteObjectRequest delete = new DeleteObjectRequest(deleteBucket, key);
        // 异步删除。
        OssClientHolder.getInstance().getClient().asyncDeleteObject(delete, new DeleteObjectCallback());
    }

}
