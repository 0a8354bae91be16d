/*
 * Handles the response for the next page of claimed store records. It saves the returned weight
 * value for the following request, appends the stores to the list, and ends the load-more state.
 */
package com.brisaren.bizbase.store.search;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.biz.mapi.StoreClaimedRecordResponse;

class ClaimedStoreLoadMoreCallback extends ApiCallback<ApiHttpResponse<StoreClaimedRecordResponse>> {
    final ClaimedStorePresenter presenter;

    ClaimedStoreLoadMoreCallback(ClaimedStorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // isException is not read, so the load-more state ends the same way whatever it holds.
        presenter.listDelegate.finishLoadMore();
    }

    @Override
    public void onSuccess(ApiHttpResponse<StoreClaimedRecordResponse> response) {
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            presenter.listDelegate.addData(response.getContent().getMallList());
        }
    }
}
