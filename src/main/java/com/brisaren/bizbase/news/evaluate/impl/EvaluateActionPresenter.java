/*
 * Presenter for per-comment actions in the evaluate list: liking or unliking a comment, and
 * deleting it. Each action builds a request keyed by the news infoId and the comment's evaluateId
 * and sends it through RequestExecutor. The callbacks read infoId, pending and getView() back from
 * this presenter to update the list.
 */
package com.brisaren.bizbase.news.evaluate.impl;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.mapi.NewsAndEvaluateLikesRequest;
import com.brisaren.bizbase.biz.mapi.NewsEvaluateDeleteRequest;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.newsevaluate.NewsEvaluateFragment;
import com.brisaren.bizbase.news.evaluate.contract.EvaluateListContract;

public class EvaluateActionPresenter extends BasePresenter<NewsEvaluateFragment> {

    protected MessageHost activity;

    /**
     * Read by EvaluateLikeCallback.isLoadingEnabled to decide whether the like request shows a
     * loading indicator.
     */
    @NonNull
    boolean pending = false;

    String infoId;

    /**
     * @param view 列表显示的view
     */
    public EvaluateActionPresenter(@NonNull MessageHost activity, @NonNull final EvaluateListContract view, String infoId) {
        this.activity = activity;
        this.infoId = infoId;
    }

    /**
     * 点赞
     *
     * @param news 评论
     * @param like 点赞状态
     */
    public void likeEvaluate(NewsEvaluateModel news, boolean like) {
        NewsAndEvaluateLikesRequest request = new NewsAndEvaluateLikesRequest(activity);
        request.setInfoId(infoId);
        request.setRelateType(2);
        request.setRelateId(news.getEvaluateId());
        request.setOptType(like);
        // The callback keeps the same model and like flag, so it can update that item's like state
        // and count once the server accepts.
        RequestExecutor.execute(request, new EvaluateLikeCallback(this, like, news));
    }

    /**
     * 删除评论
     */
    public void deleteEvaluate(NewsEvaluateModel news) {
        NewsEvaluateDeleteRequest request = new NewsEvaluateDeleteRequest(getView());
        request.setInfoId(infoId);
        request.setRelateType(1);
        request.setRelateId(news.getEvaluateId());
        RequestExecutor.execute(request, new EvaluateDeleteCallback(this));
    }

}
