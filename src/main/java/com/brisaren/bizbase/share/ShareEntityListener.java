/*
 * Reports a successful content share to the server when the share platform signals completion.
 * Errors and cancels are ignored, so only completed shares are counted.
 */
package com.brisaren.bizbase.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brisaren.bizbase.biz.share.model.ShareEntity;

import java.util.HashMap;

class ShareEntityListener implements PlatformActionListener {
    final String platformName;
    final ShareEntity entity;

    ShareEntityListener(String platformName, ShareEntity entity) {
        this.platformName = platformName;
        this.entity = entity;
    }

    /**
     * Share type 2 marks a content share. platformName is the one given when the listener was made
     * and may be null, in which case reportShare sets no channel.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // 分享成功，进行统计
        ShareHelper.reportShare(platformName, entity.getInfoId(), 2);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }
}
