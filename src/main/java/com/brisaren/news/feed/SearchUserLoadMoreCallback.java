/*
 * Handles a further page of users for SearchUserListPresenter. It stores the returned weightValue
 * as the next cursor and appends the member list to the adapter. On failure the adapter's
 * load-more is marked as failed.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.news.mapi.SearchUserResponse;

class SearchUserLoadMoreCallback extends ApiCallback<ApiHttpResponse<SearchUserResponse>>{

        final SearchUserListPresenter presenter;

        SearchUserLoadMoreCallback(final SearchUserListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean isCancelled() {
            // The request counts as cancelled whenever the presenter's pending flag is true.
            return this.presenter.pending;
        }

        @Override
        public void onFailure(boolean isException, Object data) {
            this.presenter.adapter.onLoadMoreFailed();
        }

        @Override
        public void onSuccess(ApiHttpResponse<SearchUserResponse> response) {
            // When the response or its content is null, neither the cursor nor the adapter
            // changes.
            if (response != null && response.getContent() != null) {
                this.presenter.weightValue = response.getContent().getWeightValue();
                this.presenter.adapter.onLoadMoreData(response.getContent().getMemberList());
            }

        }

    }
