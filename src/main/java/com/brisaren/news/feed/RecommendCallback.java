/*
 * Delivers the result of MemberRecommendPresenter.loadRecommend to the view's
 * updateRecommendUsers. On success the view gets the returned recommendation list, and on failure
 * it gets null.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.news.mapi.MemberRecommendResponse;


class RecommendCallback extends ApiCallback<ApiHttpResponse<MemberRecommendResponse>>{
        final MemberRecommendPresenter presenter;

        RecommendCallback(final MemberRecommendPresenter presenter) {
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
            // The view receives null on failure, and no error display is requested through
            // shouldShowError.
            if (this.presenter.getView() != null) {
                this.presenter.getView().updateRecommendUsers(null);
            }
        }

        @Override
        public void onSuccess(ApiHttpResponse<MemberRecommendResponse> response) {
            // When the response or its content is null, the view is not updated at all, unlike a
            // failure, which sends null.
            if (response != null && response.getContent() != null) {
                if (this.presenter.getView() != null) {
                    this.presenter.getView().updateRecommendUsers(response.getContent().getRecommendList());
                }
            }
        }
    }
