/*
 * Paged loader for a store's recruit list that asks for 20 items per page. The RecruitAdapter it
 * creates is also stored on the activity, so both share one instance, and tapping an item opens
 * that recruit's detail screen.
 */
package com.brisaren.store.activity.store;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.store.adapter.RecruitAdapter;
import com.brisaren.store.model.StoreInfoFields;

class StoreRecruitListAdapter extends RecyclerListLoader<StoreInfoFields, BaseViewHolder> {
    final StoreRecruitListActivity activity;

    StoreRecruitListAdapter(StoreRecruitListActivity storeRecruitListActivity) {
        this.activity = storeRecruitListActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<StoreInfoFields, BaseViewHolder> it, View view, int i) {
        // Position i maps to item i - 1, so a tap at position 3 reads item 2. A null item opens
        // nothing.
        StoreInfoFields item = it.getItem(i - 1);
        if (item != null) {
            // The item id is passed to the detail screen.
            StoreRecruitDetailActivity.start(this.activity, item.getId());
        }
    }

    @Override
    protected BaseQuickAdapter<StoreInfoFields, BaseViewHolder> createAdapter() {
        this.activity.recruitAdapter = new RecruitAdapter();
        return this.activity.recruitAdapter;
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
