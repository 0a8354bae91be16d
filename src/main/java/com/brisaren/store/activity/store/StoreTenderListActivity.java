/*
 * Lists a store's tenders: the store id comes from the intent, initContent finds the list view,
 * and initContext binds a StoreTenderListAdapter to it and hands it, with an empty-state provider,
 * to a TenderListLoader before starting the first load.
 */
package com.brisaren.store.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.store.R;
import com.brisaren.store.adapter.TenderAdapter;
import com.brisaren.store.detail.TenderListLoader;
import com.brisaren.store.model.BidInfo;

/**
 * 门店招标列表界面
 */
public class StoreTenderListActivity extends RBaseHeaderActivity {


    /**
     * Read in initData and passed to the loader when getPresenter first creates it.
     */
    private String storeId;

    //招投标列表
    LRecyclerView listView;
    TenderAdapter adapter;

    private TenderListLoader presenter;

    /**
     * The ListDelegate is this field, tenderAdapter, while the field named adapter holds a
     * TenderAdapter.
     */
    private ListDelegate<BidInfo, BaseViewHolder> tenderAdapter;


    @Override
    public void initData() {
        if ( getIntent() != null ) {
            storeId = getIntent().getStringExtra( "STORE_ID" );

        }
    }

    public static void start(Activity activity, String storeId) {
        Intent intent = new Intent( activity, StoreTenderListActivity.class );
        intent.putExtra( "STORE_ID", storeId );

        activity.startActivity( intent );
    }


    @Override
    public int getLayoutId() {
        return R.layout.store_activity_tender_list_layout;
    }

    @Override
    public void initContent() {
        setTitle( R.string.store_tender_title );

        listView =  findViewById( R.id.tender_list_view );
    }

    @Override
    public void initContext(Context context) {

        tenderAdapter = new StoreTenderListAdapter(this);
        tenderAdapter.bindRecyclerView( listView );
        // The delegate is bound to the list view first, then given to the loader along with the
        // empty-state view before refresh runs.
        getPresenter().bindView( tenderAdapter );
        getPresenter().bindStateView( new StoreTenderEmptyViewProvider(this, this) );
        getPresenter().refresh();

    }

    /**
     * Creates the loader once; a call before initData would capture a null store id.
     */
    private TenderListLoader getPresenter ( ) {
        if ( presenter == null ) {
            presenter = new TenderListLoader(this, storeId);
        }

        return presenter;
    }

}
