/*
 * Completes SearchUserPresenter.deleteNews. On success the view is asked to remove the item
 * captured when the request was made. The response body is ignored, and a failure leaves the
 * screen unchanged.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;

class SearchUserDeleteCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>>{

        final SearchUserPresenter presenter;
        final NewsListModel model;

        SearchUserDeleteCallback(final SearchUserPresenter presenter, NewsListModel model) {
            this.presenter = presenter;
            this.model = model;
        }

        @Override
        public void onFailure(boolean isException, Object data) {
        }

        @Override
        public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
            // The view's deleteNews receives the same model instance that was sent with the
            // request.
            if (this.presenter.getView() != null) {
                this.presenter.getView().deleteNews(model);
            }

        }
    }
