/*
 * Handles the response to a next-page request. It ends the adapter's load-more state, stores the
 * response's weight value on the presenter for the following page request, and appends the
 * returned users after the rows already shown.
 */
package com.brisaren.bizbase.news.star;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.mapi.NewsStarListResponse;

/**
 * 资讯点赞列表加载更多回调
 */
class StarListLoadMoreCallback extends ApiCallback<ApiHttpResponse<NewsStarListResponse>> {
    final NewsStarListPresenter presenter;
    /**
     * 构造方法
     */
    StarListLoadMoreCallback(NewsStarListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoading(boolean loading,Object tag) {
        // Ends load-more on every call; neither the loading flag nor the tag is read.
        presenter.adapter.onLoadMoreFinished();
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsStarListResponse> response) {
        // A null response or null content changes neither the weight value nor the rows.
        if(response==null||response.getContent()==null){
            return;
        }
        // Stored before the rows are added, so the next loadData sends the value from this page.
        presenter.weightValue = response.getContent().getWeightValue();
        presenter.adapter.addData(response.getContent().getInfoLikesList());
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.ended;
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }
}
