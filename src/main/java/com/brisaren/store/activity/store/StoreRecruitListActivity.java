/*
 * Lists a store's job postings: the store id comes from the intent, initContent finds the list
 * view, and initContext binds a StoreRecruitListAdapter to it and hands it, with an empty-state
 * provider, to a RecruitListLoader before starting the first load.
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
import com.brisaren.store.adapter.RecruitAdapter;
import com.brisaren.store.detail.RecruitListLoader;
import com.brisaren.store.model.StoreInfoFields;

/**
 * 门店招聘列表界面
 */
public class StoreRecruitListActivity extends RBaseHeaderActivity {


    /**
     * Read in initData and passed to the loader when getPresenter first creates it.
     */
    private String storeId;

    //招聘列表
    LRecyclerView listView;
    RecruitAdapter recruitAdapter;
    private RecruitListLoader presenter;


    private ListDelegate<StoreInfoFields, BaseViewHolder> adapter;


    @Override
    public void initData() {
        if ( getIntent() != null ) {
            storeId = getIntent().getStringExtra( "STORE_ID" );

        }
    }

    public static void start(Activity activity, String storeId) {
        Intent intent = new Intent( activity, StoreRecruitListActivity.class );
        intent.putExtra( "STORE_ID", storeId );

        activity.startActivity( intent );
    }


    @Override
    public int getLayoutId() {
        return R.layout.store_activity_recruit_list_layout;
    }

    @Override
    public void initContent() {
        setTitle( R.string.store_recruit_title );

        listView =  findViewById( R.id.recruit_list_view );

    }

    @Override
    public void initContext(Context context) {

        adapter = new StoreRecruitListAdapter(this);
        adapter.bindRecyclerView( listView );
        // The delegate is bound to the list view first, then given to the loader along with the
        // empty-state view before refresh runs.
        getPresenter().bindView( adapter );
        getPresenter().bindStateView( new StoreRecruitEmptyViewProvider(this, this) );
        getPresenter().refresh();

    }

    /**
     * Creates the loader once; a call before initData would capture a null store id.
     */
    private RecruitListLoader getPresenter ( ) {
        if ( presenter == null ) {
            presenter = new RecruitListLoader(this, storeId);
        }

        return presenter;
    }

}
