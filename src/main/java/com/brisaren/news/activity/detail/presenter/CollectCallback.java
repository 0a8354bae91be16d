/*
 * Handles the reply to the collect or uncollect request sent by
 * NewsDetailPresenterImpl.collectNews. On success it asks the attached view to flip its collection
 * state. When no view is attached, and on finish, nothing happens.
 */
package com.brisaren.news.activity.detail.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class CollectCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsDetailPresenterImpl presenter;

    CollectCallback(NewsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> apiHttpResponse) {
        if (presenter.getView() != null) {
            presenter.getView().toggleCollection();
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
