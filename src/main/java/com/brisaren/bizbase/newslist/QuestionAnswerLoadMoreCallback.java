/*
 * Receives answer-mode results of QuestionPresenter.loadPage and writes only answerWeight, so
 * listWeight stays untouched and the next answer page carries the weight returned here.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.newsfragment.mapi.QuestionAnswerListResponse;

/**
 * Appends a later page of answers and keeps answerWeight for the following loadPage.
 */
class QuestionAnswerLoadMoreCallback
    extends ApiCallback<ApiHttpResponse<QuestionAnswerListResponse>> {
    final QuestionPresenter presenter;

    QuestionAnswerLoadMoreCallback(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<QuestionAnswerListResponse> data) {
        // Success without content neither appends nor calls stopLoadMore.
        if (data != null && data.getContent() != null) {
            presenter.answerWeight = data.getContent().getWeightValue();
            presenter.adapter.appendData(data.getContent().getQuestionList());
        }
    }

    @Override
    public void onFailure(boolean isException, Object data) {
        // Any failure stops load-more and keeps answerWeight, so a retried page sends the weight
        // from the last good response.
        presenter.adapter.stopLoadMore();
    }

    @Override
    public boolean isErrorToastEnabled() {
        // No error toast is shown, so the only visible result of a failure is stopLoadMore.
        return false;
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loadEnabled;
    }
}
