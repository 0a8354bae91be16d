/*
 * Handles the question detail response by storing its content as the presenter's newsInfo and
 * handing it to the view to display.
 */
package com.brisaren.qa.detail.mvp.presenter;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.model.NewsListModel;

/*
 * @描述：          问答详情回调
 */

class NewsListCallback extends ApiCallback<ApiHttpResponse<NewsListModel>> {

    final NewsDetailPresenter presenter;

    NewsListCallback(NewsDetailPresenter newsDetailPresenter) {
        presenter = newsDetailPresenter;
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsListModel> newsListModelApiHttpResponse) {

        // A null response, null content or missing view returns before the store, so newsInfo
        // keeps its previous value in all three cases.
        if (newsListModelApiHttpResponse == null ||
                newsListModelApiHttpResponse.getContent() == null ||
                presenter.getView() == null) {
            return;
        }

        presenter.newsInfo = newsListModelApiHttpResponse.getContent();
        presenter.getView().showNewsDetail(presenter.newsInfo);
    }

    @Override
    public void onFailure(boolean isException, Object data) {

    }
}
