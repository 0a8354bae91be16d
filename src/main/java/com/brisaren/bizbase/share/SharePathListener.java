/*
 * Reports a successful image-file share to the server when the share platform signals completion.
 * Errors and cancels are ignored.
 */
package com.brisaren.bizbase.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class SharePathListener implements PlatformActionListener {
    final String platformName;
    final String infoId;

    SharePathListener(String platformName, String infoId) {
        this.platformName = platformName;
        this.infoId = infoId;
    }

    /**
     * Share type 1 marks an image share, unlike the content share reported by ShareEntityListener.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // 分享成功，进行统计
        ShareHelper.reportShare(platformName, infoId, 1);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }
}
