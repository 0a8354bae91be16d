/*
 * Holds two stateless static methods, one for success and one for failure, each taking a
 * ShareCallback.
 */
package com.brisaren.bizbase.module.newslist.callback;

/**
 * 分享成功或失败回调
 */

public final class CallbackHelper {
    public static void notifySuccess(ShareCallback shareCallback) {
    }

    public static void notifyFailure(ShareCallback shareCallback) {
    }
}
