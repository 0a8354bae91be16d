/*
 * Callback for the reply request sent by NewsCommentPresenter.createReply. On success it calls
 * finishWithContent on the input dialog with the presenter's infoId. The call is made only while
 * that dialog is still attached to the presenter.
 */
package com.brisaren.bizbase.news.evaluate.impl;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

/**
 * 发表回复回调
 */
class ReplyCreateCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsCommentPresenter presenter;

    ReplyCreateCallback(NewsCommentPresenter presenter) {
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
