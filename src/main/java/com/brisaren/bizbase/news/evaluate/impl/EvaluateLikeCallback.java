/*
 * Callback for the like/unlike request from EvaluateActionPresenter.likeEvaluate. After the server
 * accepts, it applies the change to the comment model it has held since the request was made. It
 * then asks the fragment to redraw that one item.
 */
package com.brisaren.bizbase.news.evaluate.impl;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsEvaluateModel;

import java.io.Serializable;

/**
 * 点赞请求回调
 */
class EvaluateLikeCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final EvaluateActionPresenter presenter;
    final boolean like;
    final NewsEvaluateModel evaluate;

    EvaluateLikeCallback(EvaluateActionPresenter presenter, boolean like, NewsEvaluateModel evaluate) {
        this.presenter = presenter;
        this.like = like;
        this.evaluate = evaluate;
    }

    @Override
    public void onFailure(boolean isException, Object data) {

    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        // With no attached view, the model is not updated at all, so its like state and count stay
        // as they were before the request.
        if (presenter.getView() != null) {
            if (like) {
                evaluate.setLikes(like);
                evaluate.setLikesCount(evaluate.getLikesCount() + 1);
            } else {
                evaluate.setLikes(like);
                // Unlike never drives the count below zero: 3 becomes 2, while 0 or a negative
                // value is set to 0.
                if (evaluate.getLikesCount() > 0) {
                    evaluate.setLikesCount(evaluate.getLikesCount() - 1);
                } else {
                    evaluate.setLikesCount(0);
                }
            }
            // notify list
            presenter.getView().refreshEvaluate(evaluate);
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.pending;
    }


}
