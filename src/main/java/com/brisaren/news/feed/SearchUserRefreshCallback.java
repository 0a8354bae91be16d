/*
 * Handles the first page of users for SearchUserListPresenter and keeps three receivers in step.
 * The state view shows error, empty or content. The ListCallback is told success or failure. The
 * adapter gets the members or a refresh failure.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.news.R;
import com.brisaren.news.mapi.SearchUserResponse;

class SearchUserRefreshCallback extends ApiCallback<ApiHttpResponse<SearchUserResponse>>{

        final SearchUserListPresenter presenter;

        SearchUserRefreshCallback(final SearchUserListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean isCancelled() {
            // The request counts as cancelled whenever the presenter's pending flag is true.
            return this.presenter.pending;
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
        public void onSuccess(ApiHttpResponse<SearchUserResponse> response) {
            // When the response or its content is null, none of the receivers is told anything and
            // the cursor keeps its old value.
            if (response != null && response.getContent() != null) {
                this.presenter.weightValue = response.getContent().getWeightValue();
                this.presenter.adapter.onRefreshData(response.getContent().getMemberList());
                // Emptiness is judged on the adapter after its data is replaced. No members shows
                // the base empty layout and reports failure to the listCallback.
                if (this.presenter.adapter.isEmpty()) {
                    this.presenter.stateView.getStateLayout().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                    this.presenter.stateView.showEmpty();
                    this.presenter.listCallback.onFailure();
                } else {
                    this.presenter.stateView.showContent();
                    this.presenter.listCallback.onSuccess();
                }
            }

        }

    }
