/*
 * Handles the response to a first-page request. It replaces every row with the returned users,
 * stores the weight value for the next page, and chooses between an empty state and the list. An
 * empty result shows the empty layout and reports onFailure to the fragment; a non-empty result
 * hides the loading view and reports onSuccess.
 */
package com.brisaren.bizbase.news.star;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.mapi.NewsStarListResponse;

/**
 * 资讯点赞列表刷新回调
 */
class StarListRefreshCallback extends ApiCallback<ApiHttpResponse<NewsStarListResponse>>{
    final NewsStarListPresenter presenter;
    /**
     * 构造方法
     */
    StarListRefreshCallback(NewsStarListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoading(boolean loading,Object tag) {
        // These three calls run on every loading change, whatever the flag says.
        presenter.presenter.showLoading();
        presenter.listCallback.onFailure();
        presenter.adapter.onRefreshFinished();
    }

    @Override
    public void onSuccess(ApiHttpResponse<NewsStarListResponse> response) {
        // A null response or null content leaves the old rows and state untouched.
        if(response==null||response.getContent()==null){
            return;
        }
        presenter.weightValue = response.getContent().getWeightValue();
        presenter.adapter.setNewData(response.getContent().getInfoLikesList());
        // Checked after setNewData, so the empty test sees the new rows.
        if(presenter.adapter.isEmpty()){
            presenter.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
            presenter.presenter.fillEmptyView();
            presenter.listCallback.onFailure();
        }else {
            presenter.presenter.hideLoading();
            presenter.listCallback.onSuccess();
        }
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
