// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (the real SDK is not
// served): the WeChat entry screen, which closes itself; WeChat never calls in here.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
