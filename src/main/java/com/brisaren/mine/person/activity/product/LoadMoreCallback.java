/*
 * Handles the reply for a later page of the product list. It saves the server's weight value on
 * the presenter for the next page request and appends the returned items through the list
 * delegate.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.newsfragment.mapi.news.NewsListDataResponse;

class LoadMoreCallback extends ApiCallback<ApiHttpResponse<NewsListDataResponse>> {

    final MineProductPresenter presenter;

    LoadMoreCallback(MineProductPresenter mineProductPresenter) {
        this.presenter = mineProductPresenter;
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // Ignores isException and tells the list delegate that load-more failed on every call.
        presenter.listDelegate.onLoadMoreFailed();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<NewsListDataResponse> response) {
        if (response == null || response.getContent() == null) {
            return;
        }
        // loadPage sends this weight with the next request, so it is stored before the items are
        // appended.
        presenter.weight = response.getContent().getWeightValue();
        presenter.listDelegate.addData(response.getContent().getInfoList());
    }
}
