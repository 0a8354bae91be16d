/*
 * Loads the search fragment's store results ten per page and creates a StoreListAdapter, which it
 * also publishes on owner.storeAdapter. Tapping a row opens that store's detail page through
 * ARouter.
 */
package com.brisaren.news.fragment;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.store.adapter.StoreListAdapter;

class StoreListHelper extends RecyclerListLoader<StoreInfo, BaseViewHolder> {

    final SearchAllFragment owner;
    final Context context;

    StoreListHelper(SearchAllFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<StoreInfo, BaseViewHolder> adapter, View view, int position) {
        // Tap positions are one above the data index (position 1 reads store 0); a null store
        // skips navigation.
        StoreInfo store = adapter.getItem(position - 1);
        if(store!=null){
            // The store id travels under the key "STORE_ID", and navigation uses the context given
            // at construction rather than the owner's activity.
            ARouter.getInstance().build("/store/detail")
                    .withString("STORE_ID", store.getId())
                    .navigation(context);
        }
    }

    @Override
    protected BaseQuickAdapter<StoreInfo, BaseViewHolder> createAdapter() {
        owner.storeAdapter = new StoreListAdapter(owner.getActivity());
        return owner.storeAdapter;
    }
}
