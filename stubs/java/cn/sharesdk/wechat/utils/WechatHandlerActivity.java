// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (the real SDK is not
// served): the WeChat entry screen. It reads WeChat's request from the intent with the served WeChat
// SDK, hands a show-message request and a get-message request to their methods, then closes itself.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int command = extras == null ? 0 : extras.getInt("_wxapi_command_type");
        if (command == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            com.tencent.mm.opensdk.modelmsg.WXMediaMessage wx = new ShowMessageFromWX.Req(extras).message;
            WXMediaMessage msg = new WXMediaMessage();
            if (wx != null && wx.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
                msg.mediaObject = new WXAppExtendObject();
                ((WXAppExtendObject) msg.mediaObject).extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) wx.mediaObject).extInfo;
            }
            onShowMessageFromWXReq(msg);
        } else if (command == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
            // WeChat asks the app for a message: the handler gets an empty one
            onGetMessageFromWXReq(new WXMediaMessage());
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
