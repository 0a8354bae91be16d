/*
 * Drives the store list, either from a search request or from a fixed preset list. refresh fetches
 * the first page and StoreSearchRefreshCallback replaces the rows; loadData fetches later pages
 * and StoreSearchLoadMoreCallback appends them. Both callbacks store the response's weight value,
 * which the next loadData sends back. Once preset stores are set, refresh just shows them and
 * loadData does nothing.
 */
package com.brisaren.bizbase.store.search;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.base.utils.SearchState;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.mapi.CommonStoreSearchRequest;
import com.brisaren.bizbase.biz.store.model.StoreInfo;

import java.util.List;

public class StoreSearchPresenter extends StateViewListPage<StoreInfo, BaseViewHolder> {

    @NonNull
    boolean loadMoreEnabled = false;

    /**
     * Separate from presetStores and set only through setPresetMode. When true, an empty list
     * hides the loading state instead of showing the empty layout, and the refresh callback trims
     * the last row.
     */
    boolean presetMode = false;

    LoadCallback callback;

    protected MessageHost activity;

    protected CommonStoreSearchRequest request;

    Long weightValue;

    private List<StoreInfo> presetStores;

    public StoreSearchPresenter(@NonNull MessageHost host) {
        this.activity = host;
    }

    @Override
    public void loadData(int currentPage, int pageSize) {
        if (presetStores != null) {
            return;
        }
        CommonStoreSearchRequest storeSearchRequest = getRequest();
        // pageSize is ignored; with 10 rows per page, page 2 starts at offset 10.
        storeSearchRequest.setOffset((currentPage - 1) * 10);
        storeSearchRequest.setLimit(10);
        storeSearchRequest.setWeightValue(weightValue);
        RequestExecutor.execute(storeSearchRequest, new StoreSearchLoadMoreCallback(this));
    }


    @Override
    public void refresh() {
        if (presetStores != null) {
            showStores(presetStores);
            return;
        }
        CommonStoreSearchRequest storeSearchRequest = getRequest();
        storeSearchRequest.setOffset(0);
        storeSearchRequest.setWeightValue(null);
        storeSearchRequest.setLimit(10);
        RequestExecutor.execute(storeSearchRequest, new StoreSearchRefreshCallback(this));
    }

    /**
     * Removes exactly one trailing item in place and returns the same list, e.g. 10 stores become
     * 9; null and single-item lists come back unchanged.
     */
    final List<StoreInfo> trimLastItem(List<StoreInfo> stores) {
        if (stores != null && stores.size() > 1) {
            for (int i = 0; i < 1; i++) {
                stores.remove(stores.size() - 1);
            }
        }
        return stores;
    }

    @Override
    public <P extends String> void reloadData(P params) {
        listDelegate.reloadData();
    }

    public CommonStoreSearchRequest getRequest() {
        if (request == null) {
            request = new CommonStoreSearchRequest(activity);
        }
        // The search name is read from SearchState on every call, so a new query takes effect on
        // the next refresh or page.
        request.setName(SearchState.getInstance().getSearchName());
        return request;
    }

    final void showStores(List<StoreInfo> stores) {
        listDelegate.setNewData(stores);
        if (listDelegate.isEmpty() && !presetMode) {
            presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
            presenter.fillEmptyView();
        } else {
            presenter.hideLoading();
        }
        // The optional LoadCallback is told each time rows are shown, including preset and empty
        // results.
        if (callback != null) {
            callback.callback();
        }
    }

    public void setPresetMode(boolean presetMode) {
        this.presetMode = presetMode;
    }

    public void setPresetStores(List<StoreInfo> presetStores) {
        this.presetStores = presetStores;
    }

    public interface LoadCallback {
        void callback();
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }
}
