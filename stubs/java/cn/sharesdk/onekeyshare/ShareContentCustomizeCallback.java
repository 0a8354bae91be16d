// Stand-in for ShareSDK OnekeyShare's ShareContentCustomizeCallback (the real SDK is not served).
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams params);
}
