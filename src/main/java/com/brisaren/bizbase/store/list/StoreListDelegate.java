/*
 * Connects the store list to the shared paging loader. It supplies the adapter, fixes the page
 * size, and turns a row tap into navigation to the store detail route. The adapter it creates is
 * also stored on the fragment so the fragment can reach it.
 */
package com.brisaren.bizbase.store.list;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.store.adapter.StoreListAdapter;

class StoreListDelegate extends RecyclerListLoader<StoreInfo, BaseViewHolder> {
    final StoreListFragment fragment;
    final Context context;

    StoreListDelegate(StoreListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<StoreInfo, BaseViewHolder> adapter, View view, int position) {
        // 需要减1
        int realPosition = position - 1;
        StoreInfo storeInfo = adapter.getItem(realPosition);
        // A null item at the shifted position leaves the tap without effect; otherwise the store
        // id is passed to the detail route as STORE_ID.
        if (storeInfo != null) {
            ARouter.getInstance().build("/store/detail")
                    .withString("STORE_ID", storeInfo.getId())
                    .navigation(context);
        }
    }

    @Override
    public int getPageSize() {
        // Matches the fixed limit of 10 that both search presenters put on each request.
        return 10;
    }

    @Override
    protected BaseQuickAdapter<StoreInfo, BaseViewHolder> createAdapter() {
        fragment.storeAdapter = new StoreListAdapter(fragment.getActivity());
        return fragment.storeAdapter;
    }
}
