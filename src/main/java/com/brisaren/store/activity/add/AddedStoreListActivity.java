/*
 * Lists the stores the user has added and opens the add form. AddedStoreListLoader loads the data
 * and feeds both the list presenter bound to the recycler view and the empty-state view. A
 * RESULT_OK return from the add form under request 10010 reloads the list.
 */
package com.brisaren.store.activity.add;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.store.R;
import com.brisaren.store.adapter.AddedStoreAdapter;
import com.brisaren.store.detail.AddedStoreListLoader;
import com.brisaren.store.model.AddedStoreInfo;

public class AddedStoreListActivity extends RBaseHeaderActivity {
    private AddedStoreListLoader dataSource;
    LRecyclerView listView;
    private ListDelegate<AddedStoreInfo, BaseViewHolder> adapter;

    @Override
    public int initTransitionAnim() {
        return R.layout.store_activity_added_store_list_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.add_store_title);
        findViewById(R.id.add_layout).setOnClickListener(this);
        listView = (LRecyclerView) findViewById(R.id.added_store_list_view);
        // Pull-to-refresh is off; reloads happen in code.
        listView.setPullRefreshEnabled(false);
    }

    AddedStoreAdapter storeHelper;

    @Override
    public void initData() {

    }


    @Override
    public void initContext(Context context) {
        // Uses listView, so initContent must already have run for the binding to reach the
        // recycler view.
        adapter = new AddedStoreListPresenter(this);
        adapter.bindRecyclerView(listView);
        getDataSource().bindStateView(new AddedStoreEmptyView(this, this));
        getDataSource().bindView(adapter);
        // Binds the state view and the list view before the first refresh, so the first result has
        // somewhere to go.
        getDataSource().refresh();
    }

    /**
     * Creates the loader on first use, so every caller shares one instance.
     */
    protected StateViewListPage getDataSource() {
        if (dataSource == null) {
            dataSource = new AddedStoreListLoader(this);
        }
        return dataSource;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 is the request code used to open the add form below; only a successful add
        // triggers a reload.
        if (RESULT_OK == resultCode && requestCode == 10010) {
            getDataSource().refresh();
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.add_layout) {
            startActivityForResult(new Intent(this, AddStoreInputInfoActivity.class), 10010);
        }
    }
}
