/*
 * Ends the publish flow once the comment request succeeds. It clears the uploader state when
 * images were uploaded, shows a String response body as a toast, then returns a result and closes
 * the activity. Errors change nothing.
 */
package com.brisaren.store.activity.comment;

import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.io.Serializable;
import java.util.List;

/** 发布响应回调：成功后清理上传状态、Toast 提示并返回上一页。 */
class PublishResponseCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final StoreCommentPublishActivity activity;
    final List uploadPaths;

    PublishResponseCallback(StoreCommentPublishActivity activity, List uploadPaths) {
        this.activity = activity;
        this.uploadPaths = uploadPaths;
    }

    @Override
    public void onError(boolean isException, Object data) {
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        if (uploadPaths != null && uploadPaths.size() > 0) {
            OssUploader.clearState();
        }
        // Response content that is not a String gives no toast.
        if (response != null && response.getContent() != null && response.getContent() instanceof String) {
            ToastUtils.showText((String) response.getContent());
        }
        // -1 is Activity.RESULT_OK, telling the caller that publishing succeeded.
        activity.setResult(-1);
        activity.finish();
    }
}
