package com.brisaren.bizbase.util.oss;

import io.reactivex.annotations.NonNull;
import io.reactivex.p;
import io.reactivex.q;

/**
 * 通知上传失败
 */
class ErrorNotifier implements q {

    final ErrorHandler errorHandler;

    ErrorNotifier(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void a(@NonNull p e) throws Exception {
        // Reports the failure once and clears state; with no listener set nothing happens and
        // pendingPaths keeps its entries.
        if (OssUploader.listener != null) {
            OssUploader.listener.onFailure();
            OssUploader.clearState();
        }
    }
}
