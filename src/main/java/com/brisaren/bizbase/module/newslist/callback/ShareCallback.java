package com.brisaren.bizbase.module.newslist.callback;

import com.brisaren.base.core.mvp.BaseCallback;
import com.brisaren.base.host.ActivityHost;

/**
 * 分享结果回调
 */
public interface ShareCallback extends BaseCallback, ActivityHost {
    /**
     * 回调分享成功
     */
    void onSuccess();

    /**
     * 回调分享失败
     */
    void onFailure();
}
