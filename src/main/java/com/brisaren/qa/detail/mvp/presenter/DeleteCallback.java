/*
 * Forwards a successful delete request to the presenter's view as onDeleteSuccess when the
 * presenter still has a view. The response content is ignored, and a failure leads to no call.
 */
package com.brisaren.qa.detail.mvp.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

/*
 * @描述：          删除回调
 */

class DeleteCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsDetailPresenter presenter;

    DeleteCallback(NewsDetailPresenter newsDetailPresenter) {
        presenter = newsDetailPresenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> apiHttpResponse) {
        if (presenter.getView() != null)
            presenter.getView().onDeleteSuccess();
    }

    @Override
    public void onFailure(boolean isException, Object data) {

    }
}
