/*
 * Progress callback attached to each put. onProgress receives the current and total byte counts
 * but does nothing with them, and the stored FileUploadConsumer is not read.
 */
package com.brisaren.bizbase.util.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * 文件上传进度监听
 * OssUploader
 */
class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {

    final FileUploadConsumer task;

    UploadProgressListener(FileUploadConsumer task) {
        this.task = task;
    }


    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }
}
