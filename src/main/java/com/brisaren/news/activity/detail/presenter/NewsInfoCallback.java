/*
 * Takes the loaded news from the detail request. The news is stored on the presenter and shown
 * only when the response, its content and the view are all present. Otherwise newsInfo keeps its
 * earlier value, which the later actions read.
 */
package com.brisaren.news.activity.detail.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsListModel;

class NewsInfoCallback extends ApiCallback<ApiHttpResponse<NewsListModel>> {

    final NewsDetailPresenterImpl presenter;

    NewsInfoCallback(NewsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsListModel> apiHttpResponse) {
        if (apiHttpResponse != null && apiHttpResponse.getContent() != null && presenter.getView() != null) {
            presenter.newsInfo = apiHttpResponse.getContent();
            presenter.getView().showNews(presenter.newsInfo);
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
