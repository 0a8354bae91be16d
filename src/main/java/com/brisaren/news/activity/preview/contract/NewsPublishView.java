package com.brisaren.news.activity.preview.contract;

import com.brisaren.base.core.mvp.BaseCallback;

/**
 * Binds the publish view to its presenter type and adds nothing to BaseCallback.
 */
public interface NewsPublishView<P extends NewsPublishPresenter> extends BaseCallback {
}
