/*
 * Shows the paged list of store claim records. initContent finds the LRecyclerView. initContext
 * then binds a ClaimedStoreRecordLoader to it, gives that loader and an empty-state view to a
 * ClaimedStorePresenter, and calls refresh to load the first page. The loader and the empty view
 * both read recordListView, so it has to be set before initContext wires them.
 */
package com.brisaren.bizbase.biz.store.activity;

import android.content.Context;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.ClaimedStoreInfo;
import com.brisaren.bizbase.store.adapter.StoreClaimInfoAdapter;
import com.brisaren.bizbase.store.search.ClaimedStorePresenter;

public class ClaimedStoreRecordActivity extends RBaseHeaderActivity {

    /**
     * The paging delegate. Its createAdapter also fills recordAdapter.
     */
    private ListDelegate<ClaimedStoreInfo, BaseViewHolder> recordPager;


    LRecyclerView recordListView;
    StoreClaimInfoAdapter recordAdapter;
    private ClaimedStorePresenter recordHelper;

    /**
     * Creates the presenter on first use and returns the same instance afterwards.
     */
    private ClaimedStorePresenter getRecordHelper() {
        if(recordHelper == null) {
            recordHelper = new ClaimedStorePresenter(this);
        }
        return recordHelper;
    }

    @Override
    public int initTransitionAnim() {
        // Despite the method name, the value returned is this screen's layout resource.
        return R.layout.biz_store_activity_claimed_record_list_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.my_store_claimed_record);
        recordListView = (LRecyclerView) findViewById(R.id.claim_store_record_list_view);
    }

    @Override
    public void initContext(Context context) {
        recordPager = new ClaimedStoreRecordLoader(this);
        recordPager.bindRecyclerView(recordListView);
        recordHelper = getRecordHelper();
        recordHelper.setListDelegate(recordPager);
        recordHelper.setStateViewPresenter(new ClaimedStoreRecordEmptyView(this, activityContext));
        // refresh comes last, after the list delegate and state view are attached, so the first
        // load has a list and an empty view to update.
        recordHelper.refresh();
    }

    @Override
    public void initData() {

    }

}
