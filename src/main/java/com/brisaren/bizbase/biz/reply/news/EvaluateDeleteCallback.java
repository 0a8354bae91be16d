/*
 * Handles the result of the delete request sent by NewsEvaluatePresenter.deleteReply. On success
 * it posts an AttentionStatus event that carries the presenter's infoId with attention set to
 * true, then asks the view to refresh if one is attached; errors are ignored.
 */
package com.brisaren.bizbase.biz.reply.news;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.base.utils.EventBus;
import com.brisaren.bizbase.biz.event.AttentionStatus;

import java.io.Serializable;

class EvaluateDeleteCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsEvaluatePresenter presenter;

    EvaluateDeleteCallback(NewsEvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(boolean isException, Object data) {

    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        AttentionStatus attentionStatus = new AttentionStatus();
        attentionStatus.setMemberId(presenter.infoId);
        attentionStatus.setAttention(true);
        EventBus.getDefault().post(attentionStatus);
        if (presenter.getView() != null) {
            presenter.getView().refresh();
        }
    }
}
