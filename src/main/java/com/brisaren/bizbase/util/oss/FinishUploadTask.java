/*
 * Runs once the path list is empty. It passes the collected object URLs to the listener's
 * onSuccess on the main thread, then resets the shared upload state.
 */
package com.brisaren.bizbase.util.oss;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 执行上传成功回调 OssUploader
 */
class FinishUploadTask implements ObservableOnSubscribe {

    @Override
    public void subscribe(@NonNull ObservableEmitter e) throws Exception {
        if (OssUploader.listener != null) {
            OssUploader.listener.onSuccess(OssUploader.pendingPaths);
            // clearState empties pendingPaths in place, and that is the same list object the
            // listener just received. A listener that keeps the list must copy it inside
            // onSuccess.
            OssUploader.clearState();
        }
    }
}
