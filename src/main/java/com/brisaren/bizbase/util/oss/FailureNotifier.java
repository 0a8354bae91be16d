package com.brisaren.bizbase.util.oss;

import io.reactivex.annotations.NonNull;
import io.reactivex.p;
import io.reactivex.q;

/**
 * 通知上传失败回调
 */
class FailureNotifier implements q {

    final UploadCallback callback;

    FailureNotifier(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports the failure once and clears state; with no listener set nothing happens and
     * pendingPaths keeps its entries.
     */
    @Override
    public void a(@NonNull p e) throws Exception {
        if (OssUploader.listener != null) {
            OssUploader.listener.onFailure();
            OssUploader.clearState();
        }
    }
}
