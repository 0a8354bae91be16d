/*
 * Delivers SearchUserPresenter.loadSearchUsers results to the view's showRecommendUsers. On
 * success the view gets the returned member list, on failure it gets null, and error display is
 * turned off through shouldShowError.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.news.mapi.SearchUserResponse;


class SearchUserCallback extends ApiCallback<ApiHttpResponse<SearchUserResponse>>{

        final SearchUserPresenter presenter;

        SearchUserCallback(final SearchUserPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean isCancelled() {
            // The request counts as cancelled whenever the presenter's loadEnabled is true.
            return this.presenter.loadEnabled;
        }

        @Override
        public boolean shouldShowError() {
            return false;
        }

        @Override
        public void onFailure(boolean isException, Object data) {
            if (this.presenter.getView() != null) {
                this.presenter.getView().showRecommendUsers(null);
            }
        }

        @Override
        public void onSuccess(ApiHttpResponse<SearchUserResponse> response) {
            // When the response or its content is null, the view is not updated, unlike a failure,
            // which sends null.
            if (response != null && response.getContent() != null) {
                if (this.presenter.getView() != null) {
                    this.presenter.getView().showRecommendUsers(response.getContent().getMemberList());
                }
            }
        }
    }
