// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (the real SDK and its services can't be had).
// Platforms report the outcome set here; tests may change it (and the account authorize returns).
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.lang.ref.WeakReference;

public final class ShareSDK {
    public static final int OUTCOME_COMPLETE = 0;
    public static final int OUTCOME_ERROR = 1;
    public static final int OUTCOME_CANCEL = 2;

    /** What the next authorize or share reports. */
    public static volatile int outcome = OUTCOME_COMPLETE;
    /** The account an authorize returns (its id gets the platform's name appended). */
    public static volatile String authUserId = "standin";
    public static volatile String authUserName = "standin";
    public static volatile String authUserIcon = "";
    /** The last thing shared, on any platform. */
    public static volatile Platform.ShareParams lastShare;

    private static WeakReference<Activity> activity = new WeakReference<>(null);

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        return null;
    }

    public static void setActivity(Activity a) {
        activity = new WeakReference<>(a);
    }
}
