/*
 * Adapts the generic recycler list loader to news items. It loads 20 items per page, adds spacing
 * decorations to the list, and builds a NewsListAdapter configured from the fragment's flags. The
 * adapter is stored back into the fragment, which reads it when applying event updates.
 */
package com.brisaren.bizbase.newslist;

import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.widget.ItemSpacingDecoration;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.NewsNavigator;

class NewsListLoader  extends RecyclerListLoader<NewsListModel, BaseNewsItemViewHolder> {
    final NewsListFragment fragment;

    NewsListLoader(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindRecyclerView(LRecyclerView mRecyclerView) {
        super.bindRecyclerView(mRecyclerView);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
    }


    /**
     * The flags are copied once, when the adapter is created, so later setter calls on the
     * fragment do not reach this adapter.
     */
    @Override
    protected BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> createAdapter() {
        fragment.adapter = new NewsListAdapter(fragment.getActivity());
        fragment.adapter.setAvatarClickDisabled(fragment.avatarClickDisabled);
        if (fragment.showFooter) {
            fragment.adapter.markLoadingDone();
        }
        fragment.adapter.setStoreNavigationDisabled(fragment.storeNavigationDisabled);
        fragment.adapter.setOnItemClickListener(new NewsActionListener(this));
        return fragment.adapter;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> baseListAdapter, View view, int i) {
        // The click position is shifted down by one before lookup, so position 1 opens the first
        // item, at index 0.
        NewsListModel data = baseListAdapter.getItem(i - 1);
        NewsNavigator.openNews(fragment.getActivity(), data);
    }
}
