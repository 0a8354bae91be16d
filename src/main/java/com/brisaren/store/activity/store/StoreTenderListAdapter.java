/*
 * Paged loader for a store's tender list that asks for 20 items per page. The TenderAdapter it
 * creates is also stored on the activity, so both share one instance, and tapping an item opens
 * that tender's detail screen.
 */
package com.brisaren.store.activity.store;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.store.adapter.TenderAdapter;
import com.brisaren.store.model.BidInfo;

class StoreTenderListAdapter extends RecyclerListLoader<BidInfo, BaseViewHolder> {
    final StoreTenderListActivity activity;

    StoreTenderListAdapter(StoreTenderListActivity storeTenderListActivity) {
        this.activity = storeTenderListActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<BidInfo, BaseViewHolder> it, View view, int i) {
        // Position i maps to item i - 1, so a tap at position 1 reads the first tender. A null
        // item opens nothing.
        BidInfo item = it.getItem(i - 1);
        if (item != null) {
            // The item id is passed to the detail screen.
            StoreTenderDetailActivity.start(this.activity, item.getId());
        }
    }

    @Override
    protected BaseQuickAdapter<BidInfo, BaseViewHolder> createAdapter() {
        this.activity.adapter = new TenderAdapter();
        return this.activity.adapter;
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
