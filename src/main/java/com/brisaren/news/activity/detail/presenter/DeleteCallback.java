/*
 * Receives the reply to the delete request from deleteNews. The view is told to remove the news
 * only on success, and only while a view is attached. Finish and errors trigger nothing here.
 */
package com.brisaren.news.activity.detail.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class DeleteCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsDetailPresenterImpl presenter;

    DeleteCallback(NewsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> apiHttpResponse) {
        if (presenter.getView() != null)
            presenter.getView().deleteNews();
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
