/*
 * One client, with a 30 s connect and a 60 s read timeout, serves every download of this instance.
 * download creates the call and records it under its URL. It streams the body to the file on a new
 * thread and posts the result to the main thread. cancel removes the call from the map and cancels
 * it, and a cancelled download posts no result.
 */
package com.brisaren.base.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file on a background thread; progress and the end are posted to the main
 * thread. A download can be cancelled by its URL.
 */
public class Downloader {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    Downloader() {
    }

    public void download(Context context, String url, String path, DownloadCallback callback) {
        Call call;
        try {
            // A malformed URL makes the request builder throw; the failure is still posted so the
            // callback runs on the main thread.
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            handler.post(callback::onDownloadFailed);
            return;
        }
        calls.put(url, call);
        new Thread(() -> {
            boolean ok = fetch(call, new File(path), callback);
            // Removes the entry only if it still maps to this call, so a newer download of the
            // same URL keeps its entry.
            calls.remove(url, call);
            // A cancelled call reports neither finished nor failed, even though its fetch returned
            // false.
            if (!call.isCanceled()) {
                handler.post(ok ? callback::onDownloadFinished : callback::onDownloadFailed);
            }
        }, "downloader").start();
    }

    public void cancel(String url) {
        Call call = url == null ? null : calls.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    private boolean fetch(Call call, File target, DownloadCallback callback) {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            File dir = target.getParentFile();
            // Missing parent folders are created; if that fails, the download fails before
            // anything is written.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return false;
            }
            // contentLength is -1 when the server sends no length.
            long total = body.contentLength();
            long done = 0;
            long lastPosted = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Progress is posted only when the whole percent changes. With 1,000,000
                    // bytes, the first 8192-byte chunk posts 0 and later posts follow each percent
                    // step. With an unknown length, percent stays -1, equal to the initial
                    // lastPosted, so no progress is posted.
                    long percent = total > 0 ? done * 100 / total : -1;
                    if (percent != lastPosted) {
                        lastPosted = percent;
                        // A final copy of the running count is needed for the posted lambda.
                        final long progress = done;
                        handler.post(() -> callback.onProgress(progress, total));
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // Network, file and cancellation errors all end here as a failed download.
            return false;
        }
    }
}
