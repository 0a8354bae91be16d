/*
 * Drives the paged list of added stores, 20 per page. The base loader binds the recycler view, to
 * which this adds item spacing, builds the adapter and routes item clicks, which open a store's
 * detail only when its audit status is 2.
 */
package com.brisaren.store.activity.add;

import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.widget.ItemSpacingDecoration;
import com.brisaren.store.activity.store.StoreDetailActivity;
import com.brisaren.store.adapter.AddedStoreAdapter;
import com.brisaren.store.model.AddedStoreInfo;

class AddedStoreListPresenter extends RecyclerListLoader<AddedStoreInfo, BaseViewHolder> {

    final AddedStoreListActivity activity;

    AddedStoreListPresenter(AddedStoreListActivity activity){
        this.activity = activity;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
    }

    @Override
    protected BaseQuickAdapter<AddedStoreInfo, BaseViewHolder> createAdapter() {
        // The adapter is kept on the activity as well as returned, so the activity works with the
        // same instance the loader fills.
        activity.storeHelper = new AddedStoreAdapter(activity);
        return activity.storeHelper;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<AddedStoreInfo, BaseViewHolder> adapter, View view, int position) {
        // The click position is shifted down by one before the lookup, so click position 1 reads
        // adapter item 0.
        AddedStoreInfo info = adapter.getItem(position - 1);
        if (info != null && info.getAuditStatus() == 2) {
            StoreDetailActivity.open(activity, info.getMallId());
        }
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
