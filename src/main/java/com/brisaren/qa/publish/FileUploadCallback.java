/*
 * Handles the end of a file upload. On success, it stores the first returned path as the file URL,
 * swaps the upload area for the uploaded-file area showing the file name, resets the uploader and
 * refreshes the submit button. On failure, it only hides loading and resets the uploader.
 */
package com.brisaren.qa.publish;

import android.view.View;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.util.List;

class FileUploadCallback implements OssUploader.UploadListener {

    final QaNewsPublishActivity activity;

    FileUploadCallback(QaNewsPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> paths) {
        activity.showLoading(false);
        if (paths != null && paths.size() > 0) {
            for (String path:paths){
                LogUtils.logMessage("上传成功path----->"+path);
            }
            // Only the first path is kept, even when several are returned.
            String filePath = paths.get(0);
            activity.fileInfo.setFileUrl(filePath);
            activity.uploadFileLayout.setVisibility(View.GONE);
            activity.uploadedFileLayout.setVisibility(View.VISIBLE);
            activity.fileNameText.setText(activity.fileInfo.getFileName());
            OssUploader.clearState();
            activity.updateSubmitButton();
        }
    }

    @Override
    public void onFailure() {
        activity.showLoading(false);
        OssUploader.clearState();
    }
}
