/*
 * Sends each request as a JSON POST through OkHttp and reports the outcome to an HttpCallback on
 * the main thread. execute signals onStart, serialises the request object with Gson, adds uid and
 * appKey headers when they are present, and enqueues the call. The OkHttp callback reads the body,
 * parses it into the callback's response type, and posts either onHttpSuccess or onError. Each
 * call is tagged with the request's tag so cancelRequests can find it, and a cancelled call gets
 * no error callback.
 */
package com.brisaren.base.common.utils.common.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brisaren.base.common.http.core.CommonHttpRequest;
import com.brisaren.base.common.http.core.HttpCallback;
import com.brisaren.base.common.http.core.HttpConfigBuilder;
import com.brisaren.base.prefs.SpUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP service: POSTs a request's fields as JSON to base URL + action, with the session
 * uid (pref USER_UUID, from the last reply) in the "uid" header, parses the reply into the
 * callback's type and calls back on the main thread.
 */
public class HttpService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final String TAG = "HttpService";

    private final OkHttpClient client;
    private final HttpConfigBuilder config;
    /**
     * All callback results are posted through this handler onto the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Content typed only as Serializable is kept as the plain JSON value (map, list, string, number). */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Serializable.class,
                    (JsonDeserializer<Serializable>) (json, type, ctx) -> ctx.deserialize(json, Object.class))
            .create();

    public HttpService(HttpConfigBuilder config) {
        this.config = config;
        // Timeouts from the config are read as seconds.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
                .build();
    }

    public <T> void execute(CommonHttpRequest request, HttpCallback<T> callback) {
        // From a background thread, onStart is posted to the same handler as the result, and
        // before it, so onStart always runs first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart();
        } else {
            mainHandler.post(callback::onStart);
        }
        String body = gson.toJson(request);
        Request.Builder builder = new Request.Builder()
                .url(config.getBaseUrl() + request.getUrlAction())
                .post(RequestBody.create(JSON, body))
                .tag(Object.class, request.getTag());
        // Read from prefs on every call, so a value stored between calls is used by the next
        // request.
        String uid = SpUtils.getString("USER_UUID", null);
        if (uid != null) {
            builder.header("uid", uid);
        }
        if (config.getAppKey() != null) {
            builder.header("appKey", config.getAppKey());
        }
        // The mock flag here only turns on logging of the request and reply bodies.
        if (config.isMockEnabled()) {
            Log.d(TAG, request.getUrlAction() + " <- " + body);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures of cancelled calls are dropped, so onError is not called for them.
                if (!call.isCanceled()) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx reply counts as a failure; for example, a 404 reaches onError
                        // as "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    String text = response.body().string();
                    if (config.isMockEnabled()) {
                        Log.d(TAG, request.getUrlAction() + " -> " + text);
                    }
                    // Gson returns null for an empty body, which the next check turns into an
                    // error.
                    T reply = gson.fromJson(text, callback.getResponseType());
                    if (reply == null) {
                        throw new IOException("empty reply");
                    }
                    mainHandler.post(() -> callback.onHttpSuccess(reply));
                } catch (Exception e) {
                    // Any exception is wrapped as an IOException and goes through onFailure, so it
                    // passes the same cancel check.
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                } finally {
                    // The response is closed on every path, success or failure.
                    response.close();
                }
            }
        });
    }

    /** Cancels the requests made for tag (e.g. a dialog that is going away); their callbacks are dropped. */
    public void cancelRequests(Object tag) {
        // Searches both queued and running calls. Tags are compared by identity, so callers must
        // pass the same object used in the request.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag(Object.class) == tag) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag(Object.class) == tag) {
                call.cancel();
            }
        }
    }
}
