/*
 * Drives FollowNewsFragment's news list in pages of 10. It creates the NewsListAdapter and stores
 * it in the fragment's newsAdapter, so both share one instance. Item actions go to
 * LoginGatedActionListener, and a plain click opens the news item.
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

class ContentListLoader extends RecyclerListLoader<NewsListModel, BaseNewsItemViewHolder> {

    final FollowNewsFragment fragment;

    ContentListLoader(FollowNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        // Each bind adds one more spacing decoration after the base setup.
        super.bindRecyclerView(recyclerView);
        ItemSpacingDecoration decoration = new ItemSpacingDecoration();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> createAdapter() {
        // The fragment field is assigned before returning, so the fragment reaches the same
        // adapter the loader uses.
        fragment.newsAdapter = new NewsListAdapter(fragment.getActivity());
        fragment.newsAdapter.setOnItemClickListener(new LoginGatedActionListener(ContentListLoader.this));
        return fragment.newsAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> adapter, View view, int position) {
        // The click position is shifted down by one before lookup, so position 1 opens item 0.
        NewsListModel listModel = adapter.getItem(position - 1);
        NewsNavigator.openNews(fragment.getActivity(), listModel);
    }

}
