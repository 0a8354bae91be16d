/*
 * Tells the attached fragment that a news item was deleted by calling onNewsDeleted on success. A
 * detached fragment, and the onFinish callback, leave everything as it is.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class NewsDeleteCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsActionPresenter presenter;

    NewsDeleteCallback(NewsActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        if (presenter.getView() != null) {
            presenter.getView().onNewsDeleted();
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }


}
