/*
 * Created by UploadCallback after a put fails. When subscribed on the main thread, it calls the
 * upload listener's onFailure and then resets OssUploader's shared state.
 */
package com.brisaren.bizbase.util.oss;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 通知上传失败回调
 */
class FailureNotifier implements ObservableOnSubscribe {

    final UploadCallback callback;

    FailureNotifier(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter e) throws Exception {
        if (OssUploader.listener != null) {
            OssUploader.listener.onFailure();
            // Resetting ends the batch: pendingPaths already collected are cleared without being
            // reported, and the listener is nulled.
            OssUploader.clearState();
        }
    }
}
