/*
 * Handles the server reply to a publish or answer request. It does nothing once the view is
 * detached. Otherwise it hides loading and clears the upload state when images were uploaded. It
 * then shows the reply content as a toast when that content is a string, and closes the page.
 */
package com.brisaren.news.activity.preview.publish;

import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.log.LogUtils;
import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.io.Serializable;
import java.util.List;

class PublishCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsPublishPresenterImpl presenter;
    /**
     * Urls from the upload, or null when the post had no photos.
     */
    final List uploadedImages;

    PublishCallback(NewsPublishPresenterImpl presenter, List uploadedImages) {
        this.presenter = presenter;
        this.uploadedImages = uploadedImages;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> apiHttpResponse) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (presenter.getView() != null) {
            presenter.getView().showLoading(false);
            LogUtils.logMessage("发布成功");
            if (uploadedImages != null && uploadedImages.size() > 0) {
                OssUploader.clearState();
            }
            if(apiHttpResponse != null && apiHttpResponse.getContent() != null && apiHttpResponse.getContent() instanceof String){
                ToastUtils.showText((String) apiHttpResponse.getContent());
            }
            presenter.getView().closePage();
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }

    /**
     * Returns false; publish shows the loading indicator and onSuccess hides it through the view.
     */
    @Override
    public boolean isLoadingEnabled() {
        return false;
    }
}
