/*
 * Callback for next-page loads issued by NewsEvaluateListPresenter.loadPage. On success it stores
 * the returned weightValue on the presenter, where the next loadPage sends it back as the paging
 * marker, and appends the page to the list. A null response or content changes nothing; a failure
 * tells the list that load-more failed.
 */
package com.brisaren.bizbase.news.evaluate.impl;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.mapi.NewsEvaluateListResponse;

/**
 * 列表加载更多
 */
class EvaluateListLoadMoreCallback extends ApiCallback<ApiHttpResponse<NewsEvaluateListResponse>> {

    final NewsEvaluateListPresenter presenter;

    EvaluateListLoadMoreCallback(NewsEvaluateListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }

    @Override
    public void onFailure(boolean isException, Object data) {
        presenter.view.loadMoreFail();
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsEvaluateListResponse> response) {
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            presenter.view.addData(response.getContent().getEvaluateList());
        }
    }

}
