package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

/**
 * Result of liking or unliking a comment. The response body is not read; only success is passed on.
 */
class CommentDetailDeleteCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final CommentDetailPresenter presenter;

    CommentDetailDeleteCallback(CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        // Skipped when no view is attached.
        if (null != presenter.getView()) {
            presenter.getView().toggleLike();
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
