package com.brisaren.news.activity.preview.contract;

import com.brisaren.base.core.mvp.BaseCallback;

/**
 * Binds the publish view to its presenter type; the presenter closes the page once the post is sent.
 */
public interface NewsPublishView<P extends NewsPublishPresenter> extends BaseCallback {
    void closePage();
}
