// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (the real SDK is not served). show()
// shares on the platform set (there is no channel sheet here) and the platform reports to the callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * show() does nothing when ShareSDK.getPlatform returns null for the platform name, including when
 * none was set. Otherwise the customize callback may edit the params before Platform.share reports
 * to the callback.
 */
public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.set("title", title);
    }

    public void setText(String text) {
        params.set("text", text);
    }

    public void setUrl(String url) {
        params.set("url", url);
    }

    public void setImageUrl(String imageUrl) {
        params.set("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.set("imagePath", imagePath);
    }

    public void setImageData(Bitmap bitmap) {
        params.set("imageData", bitmap);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        Platform p = ShareSDK.getPlatform(platform);
        if (p == null) {
            return;
        }
        if (customizeCallback != null) {
            customizeCallback.onShare(p, params);
        }
        p.share(params, callback);
    }
}
