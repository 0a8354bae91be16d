/*
 * Receives the OSS upload result for the claim images and hides the activity's loading indicator
 * on both success and failure.
 */
package com.brisaren.store.activity.claim;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.util.List;

class OssUploadCallback implements OssUploader.UploadListener {

    final StoreUploadClaimDataActivity activity;

    OssUploadCallback(StoreUploadClaimDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> list) {
        activity.showLoading(false);
        // An empty or null list only hides loading: no claim is submitted and the uploader state
        // is not cleared.
        if (list != null && list.size() > 0) {
            for (String path : list) {
                LogUtils.logMessage("上传成功path----->" + path);
            }
            activity.submitClaim(list);
            OssUploader.clearState();
        }
    }

    @Override
    public void onFailure() {
        activity.showLoading(false);
        OssUploader.clearState();
    }
}
