/*
 * Handles the image upload result for the comment publish activity. On success it logs each
 * returned path, hands the list to publishComment and resets the uploader state. On failure it
 * resets state, hides loading and shows the failure message.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.store.R;

import java.util.List;

/** 图片上传回调：成功后记录上传地址并正式发布，失败则提示并解锁界面。 */
class ImageUploadCallback implements OssUploader.UploadListener {
    final StoreCommentPublishActivity activity;

    ImageUploadCallback(StoreCommentPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> paths) {
        activity.showLoading(false);
        // With null or empty paths only the loading indicator is hidden; nothing is published.
        if (paths != null && paths.size() > 0) {
            for (String path : paths) {
                LogUtils.logMessage("上传成功path----->" + path);
            }
            activity.publishComment(paths);
            OssUploader.clearState();
        }
    }

    @Override
    public void onFailure() {
        OssUploader.clearState();
        activity.showLoading(false);
        activity.showMessage(activity.getString(R.string.store_comment_publish_failure));
    }
}
