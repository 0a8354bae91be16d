/*
 * Receives the photo upload result for AddStoreInputInfoActivity. On a non-empty list it logs each
 * path, hands the list to uploadStore and clears OssUploader's state. On failure it hides loading
 * and clears the state.
 */
package com.brisaren.store.activity.add;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.util.List;

class UploadResultCallback implements OssUploader.UploadListener {
    final AddStoreInputInfoActivity activity;

    UploadResultCallback(AddStoreInputInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> uploadedList) {
        activity.showLoading(false);
        // A null or empty list hides loading but sends no request and leaves OssUploader's state
        // uncleared.
        if (uploadedList != null && uploadedList.size() > 0) {
            for (String item : uploadedList) {
                LogUtils.logMessage("上传成功path----->" + item);
            }
            activity.uploadStore(uploadedList);
            OssUploader.clearState();
        }
    }

    @Override
    public void onFailure() {
        // Loading is hidden and the state cleared, so the form stays open and submit can be
        // pressed again.
        activity.showLoading(false);
        OssUploader.clearState();
    }

}
