/*
 * Handles the result of a ShareSDK platform authorization for the QQ path. On completion it stores
 * the platform's user info in the activity and only then asks the presenter for a third-party
 * login, both with relate type "2". Cancel and error only write debug logs, so the activity gets
 * no callback for either.
 */
package com.brisaren.bizbase.biz.login.yzm;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class QqLoginListener implements PlatformActionListener {
    final YzmLoginActivity activity;

    QqLoginListener(YzmLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.d("ShareLogin", "onCancel ----> " + " 分享取消");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
        Log.d("ShareLogin", "onComplete ----> " + " 分享成功");

        // Both calls must get the same "2"; it becomes the request's relate type.
        // WechatLoginListener uses "1".
        activity.saveUserInfo(platform, "2");
        activity.getPresenter().loginWithThird("2");

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getStackTrace());
        Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());
    }
}
