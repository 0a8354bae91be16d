/*
 * Handles the response to the delete request sent by NewsItemPresenter.deleteNews. On success it
 * calls the view's onDeleteEvent if a view is still attached, and on failure it does nothing.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class NewsDeleteCallback
    extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final NewsItemPresenter presenter;

    NewsDeleteCallback(NewsItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> data) {
        if (null != presenter.getView())
            presenter.getView().onDeleteEvent();
    }

    @Override
    public void onFailure(boolean isException, Object data) {
    }
}
