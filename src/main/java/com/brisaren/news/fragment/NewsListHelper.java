/*
 * Loads the search fragment's news results into an LRecyclerView ten per page, creating the
 * NewsListAdapter and publishing it on owner.newsAdapter. Row taps open the news item through
 * NewsNavigator, and per-item actions go to NewsItemActionListener.
 */
package com.brisaren.news.fragment;

import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.widget.ItemSpacingDecoration;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.NewsNavigator;

class NewsListHelper extends RecyclerListLoader<NewsListModel, BaseNewsItemViewHolder> {

    final SearchAllFragment owner;

    NewsListHelper(SearchAllFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
    }

    @Override
    protected BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> createAdapter() {
        // Also stored on owner so the fragment works with the same adapter instance this loader
        // drives.
        owner.newsAdapter = new NewsListAdapter(owner.getActivity());
        owner.newsAdapter.setOnItemClickListener(new NewsItemActionListener(this));
        return owner.newsAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> adapter, View view, int position) {
        // Tap positions arrive one above the data index, so a tap at position 1 reads item 0.
        NewsListModel news = adapter.getItem(position - 1);
        NewsNavigator.openNews(owner.getActivity(), news);
    }
}
