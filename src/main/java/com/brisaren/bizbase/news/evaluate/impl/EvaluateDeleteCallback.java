/*
 * Callback for the comment-delete request from EvaluateActionPresenter.deleteEvaluate. On success
 * it first posts an AttentionStatus event, filled from the presenter's infoId, through the shared
 * EventDispatcher. It then refreshes the list fragment if it is still attached.
 */
package com.brisaren.bizbase.news.evaluate.impl;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.base.utils.EventDispatcher;
import com.brisaren.bizbase.biz.event.AttentionStatus;

import java.io.Serializable;

/**
 * 评论删除请求回调
 */
class EvaluateDeleteCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final EvaluateActionPresenter presenter;

    EvaluateDeleteCallback(EvaluateActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(boolean isException, Object data) {
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        AttentionStatus status = new AttentionStatus();
        status.setMemberId(presenter.infoId);
        status.setAttention(true);
        EventDispatcher.getInstance().post(status);
        // The event is posted even when the view is gone; only the refresh depends on the view.
        if (presenter.getView() != null) {
            presenter.getView().refresh();
        }
    }

}
