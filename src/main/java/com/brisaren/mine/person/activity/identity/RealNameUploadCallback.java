/*
 * Receives OssUploader results for real-name images and hides the loading indicator in both cases.
 * On success with at least one path, it logs each path, passes the list to submitCertification and
 * then clears the uploader state. On failure it only clears state. A null or empty success list
 * submits nothing and leaves the uploader state uncleared.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.util.List;

class RealNameUploadCallback implements OssUploader.UploadListener {
    final PersonRealNameCertificationActivity activity;

    RealNameUploadCallback(PersonRealNameCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> paths) {

        activity.showLoading(false);
        if(paths != null && paths.size() > 0) {
            // 输出上传成功后的图片地址
            for(String path: paths) {
                LogUtils.logMessage("上传成功path----->" + path);
            }

            activity.submitCertification(paths);
            OssUploader.clearState();
        }
    }

    @Override
    public void onFailure() {

        // 上传失败
        activity.showLoading(false);
        OssUploader.clearState();
    }
}
