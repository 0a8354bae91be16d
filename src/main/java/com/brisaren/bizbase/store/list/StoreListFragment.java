/*
 * Hosts a paged store list in a dialog fragment and runs it in one of two modes. Normally each
 * visibility change and each attach trigger a search refresh through StoreSearchPresenter. When
 * the fragment is built with a ready list of stores, presetMode is set, the list is handed to the
 * presenter, and pull-to-refresh and load-more are turned off. The delegate, presenter and state
 * view are wired together in initList, which needs listView to have been set by initView first.
 */
package com.brisaren.bizbase.store.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.StoreInfo;
import com.brisaren.bizbase.store.adapter.StoreListAdapter;
import com.brisaren.bizbase.store.search.StoreSearchPresenter;

import java.util.ArrayList;

public class StoreListFragment extends BaseDialogFragment {
    private ListDelegate<StoreInfo, BaseViewHolder> listDelegate;

    StoreListAdapter storeAdapter;

    private StoreSearchPresenter searchPresenter;

    LRecyclerView listView;

    boolean presetMode;

    /**
     * Lazy, so initArguments and initList share one presenter whichever of them runs first.
     */
    public StoreSearchPresenter createPresenter() {
        if (searchPresenter == null) {
            searchPresenter = new StoreSearchPresenter(this);
        }
        return searchPresenter;
    }

    public static StoreListFragment newInstance() {
        return new StoreListFragment();
    }

    public static StoreListFragment newInstanceWithStores(ArrayList<StoreInfo> stores) {
        StoreListFragment fragment = new StoreListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("STORE_INFO_LIST", stores);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        if (arguments != null) {
            // newInstanceWithStores puts the list under this key; when it is absent, normal search
            // mode stays on.
            ArrayList<StoreInfo> stores = (ArrayList<StoreInfo>) arguments.getSerializable("STORE_INFO_LIST");
            if (stores != null) {
                presetMode = true;
                createPresenter().setPresetStores(stores);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so the presenter and delegate
        // fields survive a rotation.
        this.setRetainInstance(true);
    }

    @Override
    public void onViewClicked(View v) {

    }

    public void refresh() {
        // searchPresenter stays null until createPresenter has run, so an early call does nothing.
        if (searchPresenter != null) {
            searchPresenter.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A preset list is fixed, so becoming visible triggers a refresh only in search mode.
        if (!presetMode) {
            refresh();
        }
    }

    private void initList(Context context) {
        listDelegate = new StoreListDelegate(this, context);
        listDelegate.bindRecyclerView(listView);

        searchPresenter = createPresenter();
        searchPresenter.bindView(listDelegate);
        searchPresenter.bindStateView(new StoreListStateView(this, context));

        if (presetMode) {
            listView.setPullRefreshEnabled(false);
            listView.setLoadMoreEnabled(false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.biz_store_fragment_store_list_layout;
    }

    @Override
    public void initView(View rootView) {
        listView = rootView.findViewById(R.id.store_list_view);
    }

    @Override
    public void attachContext(Context context) {
        // Must run before refresh, because refresh only reaches a presenter once initList has
        // created and bound it.
        initList(context);
        refresh();
    }
}
