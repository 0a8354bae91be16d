/*
 * Applies a question-list refresh response to QuestionPresenter. It saves the weight in listWeight
 * for the next loadPage, replaces the adapter's data, and shows empty or content, reporting
 * failure or success to shareCallback. A failed request shows the error state, reports failure and
 * ends the refresh.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.newsfragment.mapi.QuestionListResponse;

class QuestionListRefreshCallback
    extends ApiCallback<ApiHttpResponse<QuestionListResponse>> {
    final QuestionPresenter presenter;

    QuestionListRefreshCallback(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<QuestionListResponse> data) {
        // A null response or null content leaves the weight, the data and the state view
        // untouched.
        if (data != null && data.getContent() != null) {
            presenter.listWeight = data.getContent().getWeightValue();
            presenter.adapter.replaceData(data.getContent().getQuestionList());
            // An empty list counts as a failure for shareCallback, with the base empty layout
            // shown.
            if (presenter.adapter.isEmpty()) {
                presenter.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                presenter.presenter.showEmpty();
                presenter.shareCallback.onFailure();
            } else {
                presenter.presenter.showContent();
                presenter.shareCallback.onSuccess();
            }
        }
    }

    @Override
    public void onFailure(boolean isException, Object data) {
        presenter.presenter.showError();
        presenter.shareCallback.onFailure();
        presenter.adapter.finishRefresh();
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loadEnabled;
    }
}
