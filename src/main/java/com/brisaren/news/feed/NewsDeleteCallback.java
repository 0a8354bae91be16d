/*
 * Completes NewsListActionPresenter.deleteNews. On success the view is asked to remove the item
 * captured when the request was made. The response body, typed only as Serializable, is ignored.
 * On failure nothing changes on screen.
 */
package com.brisaren.news.feed;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsListModel;

import java.io.Serializable;

class NewsDeleteCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>>{

        final NewsListActionPresenter presenter;
        final NewsListModel model;

        NewsDeleteCallback(final NewsListActionPresenter presenter, NewsListModel model) {
            this.presenter = presenter;
            this.model = model;
        }


        @Override
        public void onFailure(boolean isException, Object data) {
        }

        @Override
        public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
            // The view's deleteNews is given the same model instance that was sent, so the view
            // can identify the row by that instance.
            if (this.presenter.getView() != null) {
                this.presenter.getView().deleteNews(model);
            }

        }
    }
