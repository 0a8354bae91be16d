/*
 * Sends like, unlike and delete requests for the replies and the evaluate shown on the reply list
 * screen, each through RequestExecutor with a callback that updates the view on success.
 * bindIntent must run first, because every request carries the infoId read from the intent extras.
 * The package fields infoId and loading are read by those callbacks.
 */
package com.brisaren.bizbase.biz.reply.news;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsAndEvaluateLikesRequest;
import com.brisaren.bizbase.biz.mapi.NewsEvaluateDeleteRequest;
import com.brisaren.bizbase.biz.reply.NewsReplyListActivity;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.model.NewsReplyModel;

public class NewsEvaluatePresenter extends BasePresenter<NewsReplyListActivity> {

    /**
     * Null until bindIntent runs.
     */
    String infoId;
    @NonNull
    boolean loading = false;
    protected MessageHost activity;

    private NewsEvaluateModel evaluateModel;

    public NewsEvaluatePresenter(@NonNull MessageHost activity, @NonNull NewsReplyListView view) {
        this.activity = activity;
    }

    /**
     * 评论点赞
     */
    public void likeReply(NewsReplyModel reply, boolean like) {
        NewsAndEvaluateLikesRequest request = new NewsAndEvaluateLikesRequest(activity);
        request.setInfoId(infoId);
        request.setRelateType(3);//回复
        request.setRelateId(reply.getReplyId());
        request.setOptType(like);
        // The callback changes the reply's flag and count only after success, so the row stays
        // unchanged when the request fails.
        RequestExecutor.execute(request, new ReplyLikeCallback(this, like, reply));
    }

    /**
     * 评测点赞
     */
    public void likeEvaluate(NewsEvaluateModel evaluate, boolean like) {
        NewsAndEvaluateLikesRequest request = new NewsAndEvaluateLikesRequest(activity);
        request.setInfoId(infoId);
        request.setRelateType(2);//评测
        request.setRelateId(evaluate.getEvaluateId());
        request.setOptType(like);
        RequestExecutor.execute(request, new EvaluateLikeCallback(this, like, evaluate));
    }

    /**
     * 删除评测
     */
    public void deleteReply(NewsReplyModel reply) {
        // Unlike the like requests, this one is built from the view rather than the message host,
        // and it sends relate type 2 with the reply's id.
        NewsEvaluateDeleteRequest request = new NewsEvaluateDeleteRequest(getView());
        request.setInfoId(infoId);
        request.setRelateType(2);//评测
        request.setRelateId(reply.getReplyId());
        RequestExecutor.execute(request, new EvaluateDeleteCallback(this));
    }

    public void bindIntent(Intent intent) {
        // Reads the evaluate under the key news_info_evaluate and the id under news_info_id; a
        // missing extra leaves the field null.
        evaluateModel = (NewsEvaluateModel) intent.getSerializableExtra("news_info_evaluate");
        infoId = intent.getStringExtra("news_info_id");
    }
}
