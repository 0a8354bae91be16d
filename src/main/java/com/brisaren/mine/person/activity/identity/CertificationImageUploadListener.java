/*
 * Handles the image upload result for PersonCareerIdentityCertificationActivity. On success it
 * hands the returned paths to the activity and submits, and on either outcome it hides the loading
 * indicator.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.util.List;

class CertificationImageUploadListener implements OssUploader.UploadListener {

    final PersonCareerIdentityCertificationActivity activity;

    CertificationImageUploadListener(PersonCareerIdentityCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> path) {
        activity.showLoading(false);
        // A null or empty path list only hides loading: nothing is submitted and the OssUploader
        // state is not cleared.
        if (path != null && path.size() > 0) {
            for (String url : path) {
                LogUtils.logMessage("上传成功path----->" + url);
            }
            activity.assignUploadedPaths(path);
            activity.submitRequest();
            OssUploader.clearState();
        }
    }

    @Override
    public void onFailure() {
        activity.showLoading(false);
        OssUploader.clearState();
    }

}
