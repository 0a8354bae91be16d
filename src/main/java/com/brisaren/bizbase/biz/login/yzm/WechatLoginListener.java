/*
 * Handles the result of a ShareSDK platform authorization for the WeChat path. On completion it
 * stores the platform's user info in the activity, then asks the presenter for a third-party
 * login. Cancel and error are only logged.
 */
package com.brisaren.bizbase.biz.login.yzm;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WechatLoginListener implements PlatformActionListener {
    final YzmLoginActivity activity;

    WechatLoginListener(YzmLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.d("ShareLogin", "onCancel ----> " + " 分享取消");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
        Log.d("ShareLogin", "onComplete ----> " + " 分享成功");
        // Both calls must get the same "1"; QqLoginListener uses "2".
        activity.saveUserInfo(platform, "1");
        activity.getPresenter().loginWithThird("1");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());
    }

}
