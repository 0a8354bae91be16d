/*
 * Pages through claimed store records with one reused StoreClaimedRecordRequest. refresh asks for
 * the first page with no weight value, and ClaimedStoreRefreshCallback replaces the list. loadData
 * asks for later pages, sending back the weight value from the last response, and
 * ClaimedStoreLoadMoreCallback appends them.
 */
package com.brisaren.bizbase.store.search;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.mapi.StoreClaimedRecordRequest;
import com.brisaren.bizbase.biz.store.model.ClaimedStoreInfo;

import java.util.List;

public class ClaimedStorePresenter extends StateViewListPage<ClaimedStoreInfo, BaseViewHolder> {

    protected MessageHost activity;

    protected StoreClaimedRecordRequest request;

    /**
     * Written by both callbacks from each response and sent with the next page request; refresh
     * clears it on the request instead.
     */
    Long weightValue;

    public ClaimedStorePresenter(@NonNull MessageHost host) {
        this.activity = host;
    }

    @Override
    public void loadData(int currentPage, int pageSize) {
        StoreClaimedRecordRequest storeClaimedRecordRequest = getRequest();
        // The pageSize argument is not used; pages are 10 rows, so page 3 starts at offset 20.
        storeClaimedRecordRequest.setOffset((currentPage - 1) * 10);
        storeClaimedRecordRequest.setLimit(10);
        storeClaimedRecordRequest.setWeightValue(weightValue);
        RequestExecutor.execute(storeClaimedRecordRequest, new ClaimedStoreLoadMoreCallback(this));
    }


    @Override
    public void refresh() {
        StoreClaimedRecordRequest storeClaimedRecordRequest = getRequest();
        storeClaimedRecordRequest.setOffset(0);
        storeClaimedRecordRequest.setWeightValue(null);
        storeClaimedRecordRequest.setLimit(10);
        RequestExecutor.execute(storeClaimedRecordRequest, new ClaimedStoreRefreshCallback(this));
    }

    @Override
    public <P extends String> void reloadData(P params) {
        listDelegate.reloadData();
    }

    public StoreClaimedRecordRequest getRequest() {
        // One request object is kept, and its fields are rewritten on every load.
        if (request == null) {
            request = new StoreClaimedRecordRequest(activity);
        }
        return request;
    }

    void showStores(List<ClaimedStoreInfo> mallList) {
        listDelegate.setNewData(mallList);
        // An empty result swaps in the base empty layout; otherwise the loading state is hidden.
        if (listDelegate.isEmpty()) {
            presenter.getStateView().setEmptyResource(R.layout.base_layout_stateview_base_empty);
            presenter.fillEmptyView();
        } else {
            presenter.hideLoading();
        }
    }
}
