/*
 * Callback for the new-comment request sent by NewsCommentPresenter.createEvaluate. On success it
 * calls finishWithContent on the input dialog with the presenter's infoId. It skips that call when
 * the dialog has already been detached.
 */
package com.brisaren.bizbase.news.evaluate.impl;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

/**
 * 发表评论回调
 */
class EvaluateCreateCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsCommentPresenter presenter;

    EvaluateCreateCallback(NewsCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(boolean isException, Object data) {
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        if (presenter.getView() != null) {
            presenter.getView().finishWithContent(presenter.infoId);
        }
    }

}
