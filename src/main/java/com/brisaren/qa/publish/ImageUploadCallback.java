/*
 * Finishes an image upload. When the returned list has paths, it logs each one, passes the whole
 * list to submitWithImages and resets the uploader. A null or empty list only hides loading, and
 * failure also resets the uploader.
 */
package com.brisaren.qa.publish;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.util.List;

class ImageUploadCallback implements OssUploader.UploadListener {

    final QaNewsPublishActivity activity;

    ImageUploadCallback(QaNewsPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> paths) {
        activity.showLoading(false);
        if (paths != null && paths.size() > 0) {
            for (String path:paths){
                LogUtils.logMessage("上传成功path----->"+path);
            }
            activity.submitWithImages(paths);
            OssUploader.clearState();
        }
    }

    @Override
    public void onFailure() {
        activity.showLoading(false);
        OssUploader.clearState();
    }
}
