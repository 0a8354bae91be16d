/*
 * Lazy singleton holding one Tencent SDK instance built from the configured app id, the
 * application context and the FileUtils authority. The host activity must forward onActivityResult
 * here; only request code 11101 reaches Tencent.onActivityResultData with the inner listener. On
 * completion a non-empty JSON response has access_token, expires_in and openid read, and when all
 * three are non-empty they are stored on the Tencent instance. Errors and cancels are only logged,
 * and null or empty responses show an empty toast.
 */
package com.brisaren.bizbase.social.qq.login;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.image.FileUtils;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.config.ConfigKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentLoginHelper {

    private final Tencent tencent;

    private LoginUiListener listener;
    private TencentLoginHelper() {
        tencent = Tencent.createInstance(ConfigKeys.getTencentAppId(), RApplication.getInstance().getApplicationContext(), FileUtils.getAuthority());
        listener = new LoginUiListener();
    }

    /**
     * The holder class is initialized on the first call, so the instance is built lazily, and JVM
     * class initialization makes that creation thread-safe.
     */
    public final static TencentLoginHelper getInstance() {
        return TencentLoginHelper.SingletonHolder.instance;
    }


    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // request code of the QQ login
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    private class LoginUiListener implements IUiListener {
        @Override
        public void onCancel() {
            LogUtils.logTaggedDebug("onCancel", "");
        }

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ToastUtils.showText("");
                return;
            }
            // The cast assumes the SDK delivers a JSONObject; any other type throws
            // ClassCastException here.
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                ToastUtils.showText("");
                return;
            }
            applyAuthToken(jsonResponse);
        }

        @Override
        public void onError(UiError uiError) {
            LogUtils.logTaggedDebug("onError:", "code:" + uiError.errorCode + ", msg:"
                    + uiError.errorMessage + ", detail:" + uiError.errorDetail);
        }

        @Override
        public void onWarning(int i) {
        }

    }

    private static class SingletonHolder {
        private static final TencentLoginHelper instance = new TencentLoginHelper();
    }

    private void applyAuthToken(JSONObject jsonObject){
        try {
            String accessToken = (String)jsonObject.get("access_token");
            String expiresAt = jsonObject.getString("expires_in");
            String openId = (String)jsonObject.get("openid");
            // All three values are required; if any is empty, the method returns and any token
            // already on the Tencent instance is left as it was.
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId) || TextUtils.isEmpty(expiresAt)) {
                return;
            }
            tencent.setAccessToken(accessToken, expiresAt);
            tencent.setOpenId(openId);
        } catch (JSONException e) {
            // A missing key lands here, so the stack trace is printed and no token or open id is
            // stored.
            e.printStackTrace();
        }
    }

}
