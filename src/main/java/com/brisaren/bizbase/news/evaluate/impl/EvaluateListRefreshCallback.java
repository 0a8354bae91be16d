/*
 * Callback for the first load and for pull-to-refresh issued by NewsEvaluateListPresenter.refresh.
 * It replaces the list data and saves the paging weightValue for later loadPage calls. It also
 * switches the page's state view between content, empty and error, and reports the outcome to the
 * ListCallback held in view2.
 */
package com.brisaren.bizbase.news.evaluate.impl;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.mapi.NewsEvaluateListResponse;

/**
 * 列表第一次加载及刷新回调
 */
class EvaluateListRefreshCallback extends ApiCallback<ApiHttpResponse<NewsEvaluateListResponse>> {

    final NewsEvaluateListPresenter presenter;

    EvaluateListRefreshCallback(NewsEvaluateListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }

    @Override
    public void onFailure(boolean isException, Object data) {
        // Failure shows the error state, reports failure to view2, then stops the refresh.
        presenter.presenter.showError();
        presenter.view2.onFailure();
        presenter.view.finishRefresh();
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsEvaluateListResponse> response) {
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            presenter.view.setNewData(response.getContent().getEvaluateList());
            // The emptiness check follows setNewData, so it tests the data just received; an empty
            // result is reported to view2 as a failure.
            if (presenter.view.isEmpty()) {
                // empty
                presenter.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                presenter.presenter.showEmpty();
                presenter.view2.onFailure();
            } else {
                presenter.presenter.showContent();
                presenter.view2.onSuccess();
            }
        }
    }

}
