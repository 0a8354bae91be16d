/*
 * Handles the reply to a first-page refresh. It stores the reply's weight for the next page and
 * replaces the list data. It then shows either the empty view or the content, and tells the
 * activity's ListCallback which case occurred.
 */
package com.brisaren.mine.person.activity.product;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.newsfragment.mapi.news.NewsListDataResponse;

class RefreshCallback extends ApiCallback<ApiHttpResponse<NewsListDataResponse>> {

    final MineProductPresenter presenter;

    RefreshCallback(MineProductPresenter mineProductPresenter) {
        this.presenter = mineProductPresenter;
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // Ignores isException. The state view shows its error, the activity is told of failure,
        // and the delegate's refresh is marked failed.
        presenter.presenter.showError();
        presenter.listCallback.onFailure();
        presenter.listDelegate.onRefreshFailed();
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<NewsListDataResponse> response) {
        if (response == null || response.getContent() == null) {
            return;
        }

        presenter.weight = response.getContent().getWeightValue();
        presenter.listDelegate.setNewData(response.getContent().getInfoList());
        // An empty reply is reported to the ListCallback as a failure, even though the request
        // itself succeeded.
        if (presenter.listDelegate.isEmpty()) {
            presenter.presenter.fillEmptyView();
            presenter.listCallback.onFailure();
        } else {
            presenter.presenter.hideLoading();
            presenter.listCallback.onSuccess();
        }
    }
}
