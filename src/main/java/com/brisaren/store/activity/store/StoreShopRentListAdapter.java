/*
 * Paged loader for a store's shop rent list that asks for 20 items per page. The ShopRentAdapter
 * it creates is also stored on the activity, so both share one instance.
 */
package com.brisaren.store.activity.store;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.store.adapter.ShopRentAdapter;
import com.brisaren.store.model.StoreFlagInfo;

class StoreShopRentListAdapter extends RecyclerListLoader<StoreFlagInfo, BaseViewHolder> {
    final StoreShopRentListActivity activity;

    StoreShopRentListAdapter(StoreShopRentListActivity storeShopRentListActivity) {
        this.activity = storeShopRentListActivity;
    }

    @Override
    protected BaseQuickAdapter<StoreFlagInfo, BaseViewHolder> createAdapter() {
        this.activity.rentAdapter = new ShopRentAdapter();
        return this.activity.rentAdapter;
    }

    /**
     * Tapping a rent item has no effect.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<StoreFlagInfo, BaseViewHolder> it, View view, int i) {
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
