/*
 * Handles a next-page store search response by saving the returned weight value for the following
 * request and appending the stores; onFinish ends the load-more state.
 */
package com.brisaren.bizbase.store.search;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.mapi.CommonStoreListResponse;

class StoreSearchLoadMoreCallback extends ApiCallback<ApiHttpResponse<CommonStoreListResponse>> {
    final StoreSearchPresenter presenter;

    StoreSearchLoadMoreCallback(StoreSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        presenter.listDelegate.finishLoadMore();
    }

    @Override
    public boolean isLoadingEnabled() {
        // Follows the presenter's loadMoreEnabled flag, which starts as false.
        return presenter.loadMoreEnabled;
    }

    @Override
    public void onSuccess(ApiHttpResponse<CommonStoreListResponse> response) {
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            presenter.listDelegate.addData(response.getContent().getMallList());
        }
    }
}
