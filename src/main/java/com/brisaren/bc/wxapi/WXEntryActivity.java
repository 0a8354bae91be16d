/*
 * Receives WeChat requests routed through ShareSDK's handler activity. A get-message request
 * launches this app's own launcher activity. A show-message request carrying an app-extend object
 * shows that object's extInfo as a toast.
 */
package com.brisaren.bc.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (null != msg) {
            PackageManager pm = getPackageManager();
            // Uses the package's launch intent, so the app opens at its normal entry screen.
            Intent it = pm.getLaunchIntentForPackage(getPackageName());
            startActivity(it);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMsg) {
        if (wxMsg != null) {
            WXMediaMessage.IMediaObject mediaObject = wxMsg.mediaObject;
            if (mediaObject != null) {
                // Other media object types are ignored without any feedback.
                if (mediaObject instanceof WXAppExtendObject) {
                    WXAppExtendObject appExtendObject = (WXAppExtendObject) mediaObject;
                    Toast.makeText(this, appExtendObject.extInfo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
