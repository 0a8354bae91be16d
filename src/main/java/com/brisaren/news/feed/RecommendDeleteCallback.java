/*
 * Completes MemberRecommendPresenter.deleteNews. On success the view's onNewsDeleted is called
 * with no item identity, and failures are ignored.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class RecommendDeleteCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>>{

        final MemberRecommendPresenter presenter;

        RecommendDeleteCallback(final MemberRecommendPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean isCancelled() {
            // The request counts as cancelled whenever the presenter's loadEnabled is true.
            return this.presenter.loadEnabled;
        }

        @Override
        public void onFailure(boolean isException, Object data) {
        }

        @Override
        public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
            // Without an attached view the deletion still happened on the server, but nothing on
            // screen is updated.
            if (this.presenter.getView() != null) {
                this.presenter.getView().onNewsDeleted();
            }
        }
    }
