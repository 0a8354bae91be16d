/*
 * Tells the presenter's view that a collect request succeeded, if the presenter still has a view.
 * The response body is not read, and a failure leads to no call.
 */
package com.brisaren.qa.detail.mvp.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

/*
 * @描述：          收藏回调
 */

class CollectCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {


    final NewsDetailPresenter presenter;

    CollectCallback(NewsDetailPresenter newsDetailPresenter) {
        presenter = newsDetailPresenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> apiHttpResponse) {

        if (presenter.getView() != null)
            presenter.getView().onCollectSuccess();
    }

    @Override
    public void onFailure(boolean isException, Object data) {

    }
}
