/*
 * Handles the first page for NewsListPresenter and keeps three receivers in step. The state view
 * shows error, empty or content. The ListCallback is told success or failure. The adapter gets the
 * refresh data or a refresh failure.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.newsfragment.mapi.news.NewsListDataResponse;
import com.brisaren.news.R;

class NewsRefreshCallback extends ApiCallback<ApiHttpResponse<NewsListDataResponse>>{

        final NewsListPresenter presenter;

        NewsRefreshCallback(final NewsListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean isCancelled() {
            // The request counts as cancelled whenever the presenter's canLoadMore is true.
            return this.presenter.canLoadMore;
        }

        @Override
        public void onFailure(boolean isException, Object data) {
            // On failure all three receivers are notified: error screen, listCallback failure and
            // adapter refresh failure.
            this.presenter.stateView.showError();
            this.presenter.listCallback.onFailure();
            this.presenter.adapter.onRefreshFailed();
        }

        @Override
        public void onSuccess(ApiHttpResponse<NewsListDataResponse> response) {
            // When the response or its content is null, none of the three receivers is told
            // anything.
            if (response != null && response.getContent() != null) {
                // The cursor is saved so that the next loadMore can continue from this page.
                this.presenter.weightValue = response.getContent().getWeightValue();
                this.presenter.adapter.onRefreshData(response.getContent().getInfoList());
                // Emptiness is judged on the adapter after its data is replaced. An empty first
                // page shows the news empty layout and reports failure to the listCallback.
                if (this.presenter.adapter.isEmpty()) {
                    this.presenter.stateView.getStateLayout().setEmptyResource(R.layout.news_fragment_stateview_empty);
                    this.presenter.stateView.showEmpty();
                    this.presenter.listCallback.onFailure();
                } else {
                    this.presenter.stateView.showContent();
                    this.presenter.listCallback.onSuccess();
                }
            }

        }

    }
