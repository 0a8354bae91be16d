/*
 * Handles a next page for NewsListPresenter. It stores the returned weightValue as the cursor for
 * the following page and appends the items to the adapter. On failure the adapter's load-more is
 * marked as failed.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.newsfragment.mapi.news.NewsListDataResponse;

class NewsLoadMoreCallback extends ApiCallback<ApiHttpResponse<NewsListDataResponse>>{

        final NewsListPresenter presenter;

        NewsLoadMoreCallback(final NewsListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean isCancelled() {
            // The request counts as cancelled whenever the presenter's canLoadMore is true.
            return this.presenter.canLoadMore;
        }

        @Override
        public void onFailure(boolean isException, Object data) {
            this.presenter.adapter.onLoadMoreFailed();
        }

        @Override
        public void onSuccess(ApiHttpResponse<NewsListDataResponse> response) {
            // When the response or its content is null, neither the cursor nor the adapter
            // changes.
            if (response != null && response.getContent() != null) {
                this.presenter.weightValue = response.getContent().getWeightValue();
                this.presenter.adapter.onLoadMoreData(response.getContent().getInfoList());
            }

        }

    }
