/*
 * Completion callback for an OSS object deletion. It only logs the object key with a success or
 * failure message, and it neither retries nor tells any screen.
 */
package com.brisaren.bizbase.util.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.brisaren.base.log.LogUtils;

/**
 * 删除阿里云文件回调（只记录结果）
 * OssUploader.deleteObject
 */
class DeleteObjectCallback implements OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> {

    @Override
    public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
        LogUtils.logMessage("删除文件成功----->" + request.getObjectKey());
    }

    /**
     * Neither exception is logged, so the log shows which key failed but not why.
     */
    @Override
    public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
        LogUtils.logMessage("删除文件失败----->" + request.getObjectKey());
    }
}
