/*
 * Pages a question list in one of two modes, fixed when the object is built. The three-argument
 * constructor lists questions, and the four-argument one lists the answers to one question. Each
 * mode has its own lazily built, reused request, its own weight field and its own callbacks, and
 * refresh and loadPage pick the branch by isAnswerMode. Refresh sends offset 0, no weight and
 * limit 20; loadPage sends a 20-per-page offset with the weight saved for that mode.
 */
package com.brisaren.bizbase.newslist;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.biz.newsfragment.mapi.QuestionAnswerListRequest;
import com.brisaren.bizbase.biz.newsfragment.mapi.QuestionListRequest;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.module.newslist.callback.ShareCallback;

public class QuestionPresenter extends StateViewListPage<NewsListModel, BaseViewHolder> {

    /**
     * One weight per mode: listWeight for the question list and answerWeight for answers. Each is
     * stored by its mode's refresh callback and sent back by loadPage.
     */
    Long listWeight;
    Long answerWeight;
    /**
     * Returned by both refresh callbacks' isLoadingEnabled. Nothing in this class changes it from
     * false.
     */
    @NonNull
    boolean loadEnabled = false;
    @NonNull
    ShareCallback shareCallback;
    private boolean isAnswerMode = false;//是否是回答的问题
    private String questionId;//回答问题的questionId
    protected QuestionListRequest listRequest;
    protected QuestionAnswerListRequest answerRequest;
    protected MessageHost activity;

    private int optType;


    public QuestionPresenter(@NonNull final MessageHost activity, @NonNull ShareCallback shareCallback,
                             int optType) {
        super();
        this.activity = activity;
        this.shareCallback = shareCallback;
        this.optType = optType;
    }

    /**
     * Only this constructor turns on answer mode. questionId is copied into the answer request
     * when that request is first built.
     */
    public QuestionPresenter(@NonNull final MessageHost activity, @NonNull ShareCallback shareCallback,
                             int optType, String questionId) {
        super();
        this.activity = activity;
        this.shareCallback = shareCallback;
        this.isAnswerMode = true;
        this.optType = optType;
        this.questionId = questionId;
    }

    @Override
    public void refresh() {
        if (!isAnswerMode) {
            QuestionListRequest request = getListRequest();
            request.setWeightValue(null);
            request.setOffset(0);
            request.setLimit(20);
            RequestExecutor.execute(request, new QuestionListRefreshCallback(this));
        } else {
            QuestionAnswerListRequest request = getAnswerRequest();
            request.setOffset(0);
            request.setWeightValue(null);
            request.setLimit(20);
            RequestExecutor.execute(request, new QuestionAnswerRefreshCallback(this));
        }
    }

    /**
     * Built once with optType and questionId; every later call returns the same object.
     */
    public QuestionAnswerListRequest getAnswerRequest() {
        if (answerRequest == null) {
            answerRequest = new QuestionAnswerListRequest(activity);
            answerRequest.setOptType(optType);
            answerRequest.setQuestionId(questionId);
        }
        return answerRequest;
    }

    /**
     * Built once with optType only; no question id is set in list mode.
     */
    public QuestionListRequest getListRequest() {
        if (listRequest == null) {
            listRequest = new QuestionListRequest(activity);
            listRequest.setOptType(optType);
        }
        return listRequest;
    }

    @Override
    public <P extends String> void reloadData(P param) {
        adapter.resetData();
    }


    @Override
    public void loadPage(int page, int pageSize) {
        if (!isAnswerMode) {
            QuestionListRequest request = getListRequest();
            // The offset ignores pageSize and uses 20 per page: page 2 gives offset 20, page 4
            // gives 60.
            request.setOffset((page - 1) * 20);
            request.setWeightValue(listWeight);
            RequestExecutor.execute(request, new QuestionListLoadMoreCallback(this));
        } else {
            QuestionAnswerListRequest request = getAnswerRequest();
            request.setOffset((page - 1) * 20);
            request.setWeightValue(answerWeight);
            RequestExecutor.execute(request, new QuestionAnswerLoadMoreCallback(this));
        }
    }


}
