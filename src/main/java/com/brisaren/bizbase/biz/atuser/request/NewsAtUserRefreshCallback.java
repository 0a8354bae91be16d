/*
 * Handles the response to a first-page load: it replaces the list contents, keeps the returned
 * weight value for the next loadMore, and chooses between the empty layout and the filled list.
 * onFinish shows loading, reports onFailure to the listener and ends the refresh state.
 */
package com.brisaren.bizbase.biz.atuser.request;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.atuser.mapi.NewsAtUserListResponse;

class NewsAtUserRefreshCallback extends ApiCallback<ApiHttpResponse<NewsAtUserListResponse>> {

    final NewsAtUserListPresenter presenter;

    NewsAtUserRefreshCallback(NewsAtUserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loading;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        presenter.presenter.showLoading();
        presenter.listener.onFailure();
        presenter.listDelegate.finishRefresh();
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsAtUserListResponse> response) {
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            presenter.listDelegate.setNewData(response.getContent().getMemberAtResultVO());
            // An empty result swaps in the search-empty layout and reports onFailure; otherwise
            // loading is hidden and onSuccess is reported. Example: a nickname search that matches
            // no user leaves the list empty and shows that layout.
            if(presenter.listDelegate.isEmpty()){
                presenter.presenter.getStateView().setEmptyResource(R.layout.news_at_user_search_empty_layout);
                presenter.presenter.fillEmptyView();
                presenter.listener.onFailure();
            }else{
                presenter.presenter.hideLoading();
                presenter.listener.onSuccess();
            }
        }
    }
}
