/*
 * Handles the first-page result for the recruit list. It stores the weight value, replaces the
 * adapter data, and shows either the list or the shared empty layout. onFinish stops the refresh
 * spinner and ends the adapter's refresh state. The loading dialog is off, but error toasts keep
 * ApiCallback's default.
 */
package com.brisaren.store.detail;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.store.mapi.RecruitListResponse;

class RecruitListRefreshCallback extends ApiCallback<ApiHttpResponse<RecruitListResponse>> {

    final RecruitListLoader loader;

    RecruitListRefreshCallback(RecruitListLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        loader.presenter.stopRefreshing();
        loader.adapter.onRefreshComplete();

    }

    @Override
    public void onSuccess(ApiHttpResponse<RecruitListResponse> response) {
        // A null response or null content skips every update, so the previous list and weight
        // value stay.
        if (response != null && response.getContent() != null) {
            RecruitListResponse content = response.getContent();
            loader.weightValue = content.getWeightValue();
            loader.adapter.setNewData(content.getRecruitList());
            //空页
            if (loader.adapter.isEmpty()) {
                //添加背景
                loader.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
                // The empty resource is set first so that this layout is the one showEmpty
                // displays.
                loader.presenter.showEmpty();
            } else {
                loader.presenter.showContent();
            }
        }

    }

}
