/*
 * Handles a load-more response: it saves the returned weight value on the presenter, appends the
 * users to the list, and in onFinish ends the load-more state whether or not the call failed.
 */
package com.brisaren.bizbase.biz.atuser.request;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.atuser.mapi.NewsAtUserListResponse;

class NewsAtUserLoadMoreCallback extends ApiCallback<ApiHttpResponse<NewsAtUserListResponse>> {

    final NewsAtUserListPresenter presenter;

    NewsAtUserLoadMoreCallback(NewsAtUserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        presenter.listDelegate.finishLoadMore();
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsAtUserListResponse> response) {
        // A null response or content appends nothing and keeps the old weight value, while
        // onFinish still ends the load-more state.
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            presenter.listDelegate.addData(response.getContent().getMemberAtResultVO());
        }
    }
}
