/*
 * Loads the store list fragment's recycler list in pages of 20 and opens store details when an
 * item is tapped. It creates a store list adapter and also stores that adapter on the fragment.
 */
package com.brisaren.store.home;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.store.adapter.StoreListAdapter;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.store.activity.store.StoreDetailActivity;

class StoreListDataSource extends RecyclerListLoader<StoreInfo, BaseViewHolder> {

    final StoreListFragment owner;

    StoreListDataSource(StoreListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<StoreInfo, BaseViewHolder> adapter, View view, int position) {
        // The tapped position is one ahead of the adapter data, so a tap at position 1 reads item
        // 0; a null item opens nothing.
        StoreInfo info = adapter.getItem(position - 1);
        if (info != null) {
            StoreDetailActivity.open(owner.getActivity(), info.getId());
        }
    }

    @Override
    protected BaseQuickAdapter<StoreInfo, BaseViewHolder> createAdapter() {
        // The adapter is kept in the fragment's helper field so the fragment reaches the same
        // instance.
        owner.helper = new StoreListAdapter(owner.getActivity());
        return owner.helper;
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
