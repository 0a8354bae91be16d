/*
 * Paging loader for StoreQaFragment's news list. createAdapter builds a NewsListAdapter, keeps it
 * in fragment.adapter and sends item actions to LoginRequiredItemListener. Row clicks open the
 * news item, pages hold 20 items, and the recycler view gets spacing between items.
 */
package com.brisaren.store.home;

import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.widget.ItemSpacingDecoration;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.NewsNavigator;

/**
 * 消息列表数据加载器
 */
class NewsListLoader extends RecyclerListLoader<NewsListModel, BaseNewsItemViewHolder> {

    final StoreQaFragment fragment;

    NewsListLoader(StoreQaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
    }

    @Override
    protected BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> createAdapter() {
        // The adapter is also written to the fragment's field, so that field points at whichever
        // adapter was created last.
        fragment.adapter = new NewsListAdapter(fragment.getActivity());
        fragment.adapter.setStoreNavigationDisabled(true);
        fragment.adapter.setOnItemClickListener(new LoginRequiredItemListener(this));
        return fragment.adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> adapter, View view, int position) {
        // The click position is one ahead of the adapter's data, so a click reported at position 1
        // reads item 0.
        NewsListModel item = adapter.getItem(position - 1);
        NewsNavigator.openNews(fragment.getActivity(), item);
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
