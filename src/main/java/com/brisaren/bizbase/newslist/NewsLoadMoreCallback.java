/*
 * Receives the result of NewsListPresenter.loadPage and writes into the presenter's
 * package-visible fields, so the weight from one page's response is the weight the next loadPage
 * request carries.
 */
package com.brisaren.bizbase.newslist;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.newsfragment.mapi.news.NewsListDataResponse;

/**
 * Appends a later page and keeps the returned weight for the following loadPage.
 */
class NewsLoadMoreCallback
    extends ApiCallback<ApiHttpResponse<NewsListDataResponse>> {
    final NewsListPresenter presenter;

    NewsLoadMoreCallback(NewsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsListDataResponse> data) {
        // Success without content neither appends nor calls stopLoadMore.
        if (data != null && data.getContent() != null) {
            presenter.lastWeight = data.getContent().getWeightValue();
            presenter.adapter.appendData(data.getContent().getInfoList());
        }
    }

    @Override
    public void onFailure(boolean isException, Object data) {
        // Exception or server error alike, load-more is stopped and lastWeight is left alone, so
        // retrying the same page reuses the earlier weight.
        presenter.adapter.stopLoadMore();
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }

    @Override
    public boolean isLoadingEnabled() {
        // Read from the presenter each time this is asked, not copied when the callback is built.
        return presenter.loadEnabled;
    }
}
