/*
 * Handles the first-page response for claimed stores. A response with content records the weight
 * value and replaces the list through showStores. A null response or null content shows the base
 * empty layout.
 */
package com.brisaren.bizbase.store.search;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.mapi.StoreClaimedRecordResponse;

class ClaimedStoreRefreshCallback extends ApiCallback<ApiHttpResponse<StoreClaimedRecordResponse>> {
    final ClaimedStorePresenter presenter;

    ClaimedStoreRefreshCallback(ClaimedStorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // isException is not read; the loading state is shown again and the list is told its data
        // changed whatever it holds.
        presenter.presenter.showLoading();
        presenter.listDelegate.notifyDataChanged();
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onSuccess(ApiHttpResponse<StoreClaimedRecordResponse> response) {
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            presenter.showStores(response.getContent().getMallList());
        } else {
            presenter.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
            presenter.presenter.fillEmptyView();
        }
    }
}
