/*
 * Handles the comment detail response: a non-null body becomes the presenter's detail and is bound
 * to the view, and onFinish does nothing.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.store.mapi.CommentDetailResponse;

class CommentDetailCallback extends ApiCallback<ApiHttpResponse<CommentDetailResponse>> {

    final CommentDetailPresenter presenter;

    CommentDetailCallback(CommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<CommentDetailResponse> response) {
        // 评论详情加载成功
        if (response != null && response.getContent() != null) {
            // The detail is stored only when a view exists, so a response that arrives without a
            // view leaves presenter.detail as it was.
            if (null != presenter.getView()) {
                presenter.detail = response.getContent();
                presenter.getView().bindDetail(presenter.detail);
            }
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
