/*
 * Bridges the image upload started by NewsPublishPresenterImpl to the publish request. The
 * returned urls are passed unchanged to publishNews, which builds the image list from them.
 */
package com.brisaren.news.activity.preview.publish;

import com.brisaren.base.log.LogUtils;
import com.brisaren.bizbase.util.oss.OssUploader;

import java.util.List;

/**
 * Runs after the upload. Loading is hidden on every result, even when no urls come back.
 */
class ImageUploadCallback implements OssUploader.UploadListener {

    final NewsPublishPresenterImpl presenter;

    ImageUploadCallback(NewsPublishPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<String> strings) {
        if (presenter.getView() != null)
            presenter.getView().showLoading(false);
        // With no urls, nothing is published and the upload state is left as it is; the user only
        // sees loading stop.
        if (strings != null && strings.size() > 0) {
            for (String s : strings) {
                LogUtils.logMessage("上传成功path----->" + s);
            }
            presenter.publishNews(strings);
            OssUploader.clearState();
        }
    }

    @Override
    public void onFailure() {
        if (presenter.getView() != null)
            presenter.getView().showLoading(false);
        OssUploader.clearState();
    }
}
