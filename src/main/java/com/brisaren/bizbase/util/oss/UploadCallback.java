/*
 * Completion callback for one file's put. On success, it removes the head path, records the
 * object's full URL under the bucket that matches the business type, deletes the local file and
 * starts the next upload. On failure, it logs the error details, deletes the file and reports
 * failure on the main thread, which ends the batch.
 */
package com.brisaren.bizbase.util.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

/**
 * 文件上传回调，单个文件
 * OssUploader
 */
class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final FileUploadConsumer task;
    final String objectKey;
    final File file;

    UploadCallback(FileUploadConsumer task, String objectKey, File file) {
        this.task = task;
        this.objectKey = objectKey;
        this.file = file;
    }

    // 上传文件成功，继续上传下一个文件
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The head must be removed before uploadNext so that the next call sees the following
        // path.
        this.task.paths.remove(0);
        // For example, type 4 with key "auth/d/u_1.jpg" is recorded as the private prefix plus
        // that key. The 4/5/7 set must match FileUploadConsumer's private-bucket branches.
        if (task.businessType == 4 || task.businessType == 5 || task.businessType == 7) {//服务认证上传私有桶单独存放
            OssUploader.pendingPaths.add(OssConfig.getUrlPrefix(OssConfig.getPrivateBucket()) + objectKey);
        } else {
            OssUploader.pendingPaths.add(OssConfig.getUrlPrefix(OssConfig.getPublicBucket()) + objectKey);
        }
        // Deletes the file that was passed to the put, which came from the compression step.
        file.delete();
        OssUploader.uploadNext(this.task.businessType, this.task.paths);
    }

    // 上传文件失败，执行上传失败的操作
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        if (clientExcepion != null)
            // 本地异常，如网络异常等
            clientExcepion.printStackTrace();
        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
        // On failure the path list keeps the failed path at its head, and no remaining paths are
        // uploaded.
        file.delete();
        // FailureNotifier calls clearState, so URLs already collected in pendingPaths for this
        // batch are discarded unreported.
        Observable.create(new FailureNotifier(this)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
