package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

/**
 * Result of deleting a comment. The response body is not read; only success is reported.
 */
class CommentDetailShareCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final CommentDetailPresenter presenter;

    CommentDetailShareCallback(CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        // Skipped when no view is attached.
        if (null != presenter.getView()) {
            presenter.getView().onDeleteNews();
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
