/*
 * When subscribed, calls the upload listener's onFailure and then resets OssUploader's shared
 * state. It emits nothing to the emitter.
 */
package com.brisaren.bizbase.util.oss;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 通知上传失败
 */
class ErrorNotifier implements ObservableOnSubscribe {

    final ErrorHandler errorHandler;

    ErrorNotifier(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter e) throws Exception {
        if (OssUploader.listener != null) {
            OssUploader.listener.onFailure();
            // clearState nulls the listener after onFailure, so any later notification for the
            // same batch finds no listener and does nothing. It also disposes the batch's pending
            // subscriptions.
            OssUploader.clearState();
        }
    }
}
