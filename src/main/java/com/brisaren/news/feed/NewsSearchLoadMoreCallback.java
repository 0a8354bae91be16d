/*
 * Handles a further page of a news search. It stores the returned weightValue as the next cursor
 * and appends the items to the adapter, without the last-item trimming NewsSearchRefreshCallback
 * can apply. On failure the adapter's load-more is marked as failed.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.newsfragment.mapi.news.NewsListDataResponse;

class NewsSearchLoadMoreCallback extends ApiCallback<ApiHttpResponse<NewsListDataResponse>>{

        final NewsSearchPresenter presenter;

        NewsSearchLoadMoreCallback(final NewsSearchPresenter presenter) {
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
