/*
 * Lists a store's rental listings: the store id comes from the intent, initContent finds the list
 * view, and initContext binds a StoreShopRentListAdapter to it and hands it, with an empty-state
 * provider, to a ShopRentListLoader before starting the first load.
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
import com.brisaren.store.adapter.ShopRentAdapter;
import com.brisaren.store.detail.ShopRentListLoader;
import com.brisaren.store.model.StoreFlagInfo;

/**
 * 门店房屋出租列表界面
 */
public class StoreShopRentListActivity extends RBaseHeaderActivity {


    /**
     * Read in initData and passed to the loader when getPresenter first creates it.
     */
    private String storeId;

    //房屋出租列表
    LRecyclerView listView;
    ShopRentAdapter rentAdapter;

    private ShopRentListLoader presenter;

    private ListDelegate<StoreFlagInfo, BaseViewHolder> adapter;


    @Override
    public void initData() {
        if ( getIntent() != null ) {
            storeId = getIntent().getStringExtra( "STORE_ID" );

        }
    }

    public static void start(Activity activity, String storeId) {
        Intent intent = new Intent( activity, StoreShopRentListActivity.class );
        intent.putExtra( "STORE_ID", storeId );

        activity.startActivity( intent );
    }


    @Override
    public int getLayoutId() {
        return R.layout.store_activity_shop_rent_list_layout;
    }

    @Override
    public void initContent() {
        setTitle( R.string.store_rent_title );

        listView =  findViewById( R.id.store_rent_list_view );
    }

    @Override
    public void initContext(Context context) {

        adapter = new StoreShopRentListAdapter(this);
        adapter.bindRecyclerView( listView );
        // The delegate is bound to the list view first, then given to the loader along with the
        // empty-state view before refresh runs.
        getPresenter().bindView( adapter );
        getPresenter().bindStateView( new StoreShopRentEmptyViewProvider(this, this) );
        getPresenter().refresh();

    }

    /**
     * Creates the loader once; a call before initData would capture a null store id.
     */
    private ShopRentListLoader getPresenter ( ) {
        if ( presenter == null ) {
            presenter = new ShopRentListLoader(this, storeId);
        }

        return presenter;
    }

}
