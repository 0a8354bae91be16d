/*
 * Handles the first page of a news search in one of two modes, chosen by the presenter's loadMore
 * flag. With the flag off, empty results and failures go to the state view and the adapter. With
 * the flag on, the list loses its last item, and empty or failed results are reported only through
 * the ListCallback. Non-empty results show content and report success in both modes.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.newsfragment.mapi.news.NewsListDataResponse;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.news.R;

import java.util.ArrayList;

class NewsSearchRefreshCallback extends ApiCallback<ApiHttpResponse<NewsListDataResponse>>{

        final NewsSearchPresenter presenter;

        NewsSearchRefreshCallback(final NewsSearchPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean isCancelled() {
            // The request counts as cancelled whenever the presenter's canLoadMore is true.
            return this.presenter.canLoadMore;
        }

        @Override
        public void onFailure(boolean isException, Object data) {
            // With the flag off, a failure shows the error screen and fails the adapter refresh.
            // With it on, only listCallback.onFailure runs and the adapter is not told.
            if (!this.presenter.loadMore) {
                this.presenter.stateView.showError();
                this.presenter.adapter.onRefreshFailed();
            } else {
                this.presenter.listCallback.onFailure();
            }
        }

        @Override
        public void onSuccess(ApiHttpResponse<NewsListDataResponse> response) {
            if (response != null && response.getContent() != null) {
                this.presenter.weightValue = response.getContent().getWeightValue();
                ArrayList<NewsListModel> arrayList = response.getContent().getInfoList();
                if (this.presenter.loadMore) {
                    // Trimming applies only in flag mode: 10 results show 9, while a single result
                    // is kept.
                    arrayList = this.presenter.removeLastItem(arrayList);
                }

                this.presenter.adapter.onRefreshData(arrayList);
                // Emptiness is checked on the adapter after the refresh, so a page emptied by the
                // server shows the base empty layout or reports failure, depending on the flag.
                if (this.presenter.adapter.isEmpty()) {
                    if (!this.presenter.loadMore) {
                        this.presenter.stateView.getStateLayout().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                        this.presenter.stateView.showEmpty();
                    } else {
                        this.presenter.listCallback.onFailure();
                    }
                } else {
                    this.presenter.stateView.showContent();
                    this.presenter.listCallback.onSuccess();
                }
            } else if (!this.presenter.loadMore) {
                this.presenter.stateView.getStateLayout().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                this.presenter.stateView.showEmpty();
            } else {
                this.presenter.listCallback.onFailure();
            }

        }


    }
