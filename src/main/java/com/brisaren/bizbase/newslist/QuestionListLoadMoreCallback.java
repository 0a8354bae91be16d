/*
 * Receives list-mode results of QuestionPresenter.loadPage and writes only listWeight, which the
 * next list page request sends, while answerWeight is not touched here.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.newsfragment.mapi.QuestionListResponse;

/**
 * Appends a later page of questions and keeps listWeight for the following loadPage.
 */
class QuestionListLoadMoreCallback
    extends ApiCallback<ApiHttpResponse<QuestionListResponse>> {
    final QuestionPresenter presenter;

    QuestionListLoadMoreCallback(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<QuestionListResponse> data) {
        // Success without content neither appends nor calls stopLoadMore.
        if (data != null && data.getContent() != null) {
            presenter.listWeight = data.getContent().getWeightValue();
            presenter.adapter.appendData(data.getContent().getQuestionList());
        }
    }

    @Override
    public void onFailure(boolean isException, Object data) {
        // Failures of either kind end load-more without changing listWeight, so loading the page
        // again repeats the previous weight.
        presenter.adapter.stopLoadMore();
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }

    @Override
    public boolean isLoadingEnabled() {
        // Read from the presenter on each call rather than fixed when the callback is built.
        return presenter.loadEnabled;
    }
}
