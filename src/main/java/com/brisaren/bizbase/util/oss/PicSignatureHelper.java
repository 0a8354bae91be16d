/*
 * Fetches an OSS request signature from the app's API. It builds a GET URL from the API base, the
 * request's action and its non-empty parameters, then runs the call synchronously with OkHttp. The
 * body is decrypted with the configured key, parsed as ApiHttpResponse<PicSignatureResponse>, and
 * its sign is returned.
 */
package com.brisaren.bizbase.util.oss;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brisaren.base.config.ConfigKeys;
import com.brisaren.base.crypto.SensitiveDataUtils;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.evnconfig.EnvConfig;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PicSignatureHelper {
    /**
     * Blocking network call. On any exception it returns "".
     */
    public static String requestSignature(PicSignatureRequest request) {
        OkHttpClient okHttpClient = new OkHttpClient();
        String result = "";
        //get方法使用OkHttp
        String url = EnvConfig.getMapiUrl() + request.getUrlAction() + buildQueryString(request);
        LogUtils.logMessage("图片签名Url----->" + url);
        Request.Builder builder = new Request.Builder()
                .url(url);
        Request httpsRequest = builder.build();
        Call call = okHttpClient.newCall(httpsRequest);
        try {
            // execute() blocks until the response arrives. On Android, network calls on the main
            // thread are rejected, so callers must be on a background thread.
            result = call.execute().body().string();
            // The response body is encrypted text and must be decrypted before Gson can parse it.
            result = SensitiveDataUtils.decrypt(result, ConfigKeys.getSecretKey());
            ApiHttpResponse<PicSignatureResponse> response = new Gson().fromJson(result, new PicSignatureTypeToken().getType());
            // A null content or sign field throws inside the try, so the method falls through to
            // "".
            return response.getContent().getSign();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Skips entries whose value is null or empty. The first kept entry gets "?" and later ones get
     * "&", in the map's iteration order. For example, a=1, b="" and c=x give "?a=1&c=x", and no
     * kept entries give "". Values are appended unencoded; the content parameter is encoded
     * beforehand in PicSignatureRequest.
     */
    public static String buildQueryString(PicSignatureRequest request) {
        boolean nameFlag = true;
        StringBuilder sb = new StringBuilder();
        Map<String, String> params = request.getUrlParam();
        Iterator<Map.Entry<String, String>> entryIterator = params.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = entryIterator.next();
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            if (nameFlag) {
                sb.append("?");
                nameFlag = false;
            } else {
                sb.append("&");
            }
            String paramName = entry.getKey();
            String paramValue = entry.getValue();
            sb.append(paramName).append("=").append(paramValue);
        }
        return sb.toString();
    }

}
