/*
 * Fetches the splash image's address from the server and keeps one copy of that image in the app's
 * pictures cache directory. requestSplashImage runs SplashImageRequest with a SplashImageCallback.
 * On success that callback calls cacheImage, which swaps the cached file when the address changes
 * and records the new address under "SPLASH_IMAGE". downloadImage fetches the file through Glide
 * on an RxJava io thread and removes a partly written file when that fails.
 */
package com.brisaren.bizbase.splash;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.device.FileUtils;
import com.brisaren.base.prefs.SpUtils;
import com.brisaren.base.core.foundation.utils.security.crypto.FileNameUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.appinit.mapi.SplashImageRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SplashImageLoader {

    public interface SplashImageListener<T> {

        void onLoaded(T t);

    }

    /**
     * The listener may be null; SplashImageCallback checks it before use.
     */
    public static void requestSplashImage(MessageHost host, SplashImageListener listener) {
        RequestExecutor.execute(new SplashImageRequest(host), new SplashImageCallback(listener));
    }

    /**
     * Fetches and caches the image without notifying anyone.
     */
    public static void loadSplashImage(MessageHost hostListener) {
        loadSplashImage(hostListener, null);
    }

    public static void loadSplashImage(MessageHost hostListener, SplashImageListener listener) {
        requestSplashImage(hostListener, listener);
    }

    /**
     * A null URL leaves both the stored address and the cache untouched.
     */
    static void cacheImage(String url) {
        if (url != null) {
            String urlStore = SpUtils.getString("SPLASH_IMAGE", null);
            // The file name is derived from the URL, so each distinct URL maps to its own file in
            // the same directory.
            String filename = FileNameUtils.toFileName(url);
            File directory = FileUtils.getCacheDir(RApplication.getInstance(), Environment.DIRECTORY_PICTURES);
            if (directory != null && !directory.exists()) {
                directory.mkdirs();
            }
            // Only the file for the previously stored URL is deleted; with no stored URL, or the
            // same URL, nothing is removed.
            if (urlStore != null && !TextUtils.equals(urlStore, url)) {
                String filenameStored = FileNameUtils.toFileName(urlStore);
                File fileDelete = new File(directory, filenameStored);
                if (fileDelete.exists()) {
                    fileDelete.delete();
                }
            }
            downloadImage(url, directory, filename);
            // The address is stored as soon as the download is scheduled, before the copy
            // finishes.
            SpUtils.putString("SPLASH_IMAGE", url);
        }
    }

    /**
     * Returns at once and does the work on an io thread; the caller cannot tell when the file is
     * ready.
     */
    private static void downloadImage(String url, File directory, String filename) {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            final File fileSaved = new File(directory, filename);

            // An existing file is kept as is, so repeating the same URL causes no new download.
            if (!fileSaved.exists()) {
                       Observable.create(new ObservableOnSubscribe<FutureTarget<File>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<FutureTarget<File>> emitter) throws Exception {
                        RequestBuilder<File> builder = Glide.with(RApplication.getInstance()).downloadOnly();
                        builder.load(url);
                                // submit() returns a FutureTarget straight away; the blocking
                                // get() happens in the consumer, still on an io thread.
                                emitter.onNext(builder.submit());
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                        .subscribe(new Consumer<FutureTarget<File>>() {
                    @Override
                    public void accept(@NonNull final FutureTarget<File> target) throws Exception {
                        try {
                            FileUtils.copyFile(target.get().getPath(), fileSaved.getPath());
                        } finally {
                            // Clearing the target releases Glide's resources whether or not the
                            // copy succeeded.
                            Glide.with(RApplication.getInstance()).clear(target);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (fileSaved.exists()) {
                            fileSaved.delete();
                        }
                    }
                });
            }
    }
}
