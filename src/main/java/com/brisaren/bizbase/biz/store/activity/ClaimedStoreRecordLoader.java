/*
 * Pages claim records ten at a time into the record screen's list. createAdapter builds a
 * StoreClaimInfoAdapter and also stores it in the activity's recordAdapter field, so the activity
 * holds the same adapter the loader fills. Item clicks do nothing.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.view.View;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.biz.store.model.ClaimedStoreInfo;
import com.brisaren.bizbase.store.adapter.StoreClaimInfoAdapter;

class ClaimedStoreRecordLoader extends RecyclerListLoader<ClaimedStoreInfo, BaseViewHolder> {

    final ClaimedStoreRecordActivity activity;

    ClaimedStoreRecordLoader(ClaimedStoreRecordActivity _activity) {
        activity = _activity;
    }

    @Override
    public int getPageSize(){
        return 10;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<ClaimedStoreInfo, BaseViewHolder> adapter, View view, int position)
    {
        // item click action

    }

    @Override
    protected BaseQuickAdapter<ClaimedStoreInfo, BaseViewHolder> createAdapter() {
        activity.recordAdapter = new StoreClaimInfoAdapter(activity);
        return activity.recordAdapter;
    }
}
