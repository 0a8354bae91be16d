/*
 * Applies the result of an evaluate like or unlike request to the local model. It acts only after
 * the server accepts the request and only while a view is attached: it sets the liked flag,
 * adjusts the count and passes the model to updateEvaluate.
 */
package com.brisaren.bizbase.biz.reply.news;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsEvaluateModel;

import java.io.Serializable;

class EvaluateLikeCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsEvaluatePresenter presenter;
    final boolean like;
    final NewsEvaluateModel evaluate;

    EvaluateLikeCallback(NewsEvaluatePresenter presenter, boolean like, NewsEvaluateModel evaluate) {
        this.presenter = presenter;
        this.like = like;
        this.evaluate = evaluate;
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }

    @Override
    public void onError(boolean isException, Object data) {

    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        if(presenter.getView() != null){
            if (like) {
                evaluate.setLikes(like);
                evaluate.setLikesCount(evaluate.getLikesCount() + 1);
            } else {
                evaluate.setLikes(like);
                // Unliking never takes the count below zero: a count of 3 becomes 2, and a count
                // of 0 stays 0.
                if(evaluate.getLikesCount() > 0){
                    evaluate.setLikesCount(evaluate.getLikesCount() - 1);
                }else{
                    evaluate.setLikesCount(0);
                }
            }
            presenter.getView().updateEvaluate(evaluate);
        }
    }
}
