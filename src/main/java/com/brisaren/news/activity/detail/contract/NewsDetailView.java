/*
 * View contract tied to a detail presenter type, adding no methods of its own.
 */
package com.brisaren.news.activity.detail.contract;

import com.brisaren.base.core.mvp.BaseCallback;

public interface NewsDetailView<P extends NewsDetailPresenter> extends BaseCallback {
}
