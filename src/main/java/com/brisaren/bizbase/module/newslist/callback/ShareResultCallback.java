package com.brisaren.bizbase.module.newslist.callback;

/**
 * 分享结果回调
 */
public interface ShareResultCallback extends ShareCallback {
}
