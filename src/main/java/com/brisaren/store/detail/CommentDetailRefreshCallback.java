package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

/**
 * Result of collecting or uncollecting a comment. The response body is not read; only success is passed on.
 */
class CommentDetailRefreshCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final CommentDetailPresenter presenter;

    CommentDetailRefreshCallback(CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        // Skipped when no view is attached.
        if (null != presenter.getView()) {
            presenter.getView().toggleCollect();
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
