/*
 * Applies a reply like or unlike result to the reply model after the server accepts it, then hands
 * the model to updateReplyLike; nothing changes when no view is attached or the request fails.
 */
package com.brisaren.bizbase.biz.reply.news;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsReplyModel;

import java.io.Serializable;

class ReplyLikeCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final NewsEvaluatePresenter presenter;
    final boolean like;
    final NewsReplyModel reply;

    ReplyLikeCallback(NewsEvaluatePresenter presenter, boolean like, NewsReplyModel reply) {
        this.presenter = presenter;
        this.like = like;
        this.reply = reply;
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
                reply.setLikes(like);
                reply.setLikesCount(reply.getLikesCount() + 1);
            } else {
                reply.setLikes(like);
                // On unlike, a count of 5 becomes 4 and a count of 0 stays 0, so the count never
                // goes negative.
                if(reply.getLikesCount() > 0){
                    reply.setLikesCount(reply.getLikesCount() - 1);
                }else{
                    reply.setLikesCount(0);
                }
            }
            presenter.getView().updateReplyLike(reply);
        }
    }
}
