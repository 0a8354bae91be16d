// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (the real SDK is not served).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
