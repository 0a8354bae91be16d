/*
 * Handles the first-page store search response. With content, it saves the weight value, drops the
 * last store when the presenter is in preset mode, and shows the rest. Without content, it shows
 * the base empty layout and notifies the presenter's LoadCallback.
 */
package com.brisaren.bizbase.store.search;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.mapi.CommonStoreListResponse;
import com.brisaren.bizbase.biz.store.model.StoreInfo;

import java.util.List;

class StoreSearchRefreshCallback extends ApiCallback<ApiHttpResponse<CommonStoreListResponse>> {
    final StoreSearchPresenter presenter;

    StoreSearchRefreshCallback(StoreSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
        // In search mode this shows the loading state and refreshes the list; in preset mode it
        // only notifies the LoadCallback, which showStores may already have notified.
        if (!presenter.presetMode) {
            presenter.presenter.showLoading();
            presenter.listDelegate.notifyDataChanged();
        } else {
            if (presenter.callback != null) {
                presenter.callback.callback();
            }
        }
    }

    @Override
    public boolean isLoadingEnabled() {
        return presenter.loadMoreEnabled;
    }

    @Override
    public void onSuccess(ApiHttpResponse<CommonStoreListResponse> response) {
        if (response != null && response.getContent() != null) {
            presenter.weightValue = response.getContent().getWeightValue();
            List<StoreInfo> mallList = response.getContent().getMallList();
            if (presenter.presetMode) {
                // trimLastItem changes mallList in place, so its return value is not needed.
                presenter.trimLastItem(mallList);
            }
            presenter.showStores(mallList);
        } else {
            presenter.presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
            presenter.presenter.fillEmptyView();
            if (presenter.callback != null) {
                presenter.callback.callback();
            }
        }
    }
}
