/*
 * List loader for the news tab. It creates the news adapter and stores it on the fragment so the
 * fragment can reach it, opens a news item when a row is tapped, and loads pages of 20 items.
 */
package com.brisaren.news.fragment;

import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.widget.ItemSpacingDecoration;
import com.brisaren.bizbase.biz.adapter.BaseNewsItemViewHolder;
import com.brisaren.bizbase.biz.adapter.NewsListAdapter;
import com.brisaren.bizbase.biz.login.yzm.YzmLoginActivity;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.NewsNavigator;
import com.brisaren.bizbase.user.UserSession;

 class NewsListPresenter extends RecyclerListLoader<NewsListModel, BaseNewsItemViewHolder> {

    final NewsTabFragment fragment;

    NewsListPresenter(NewsTabFragment f) {
        fragment = f;
    }

    @Override
    public void bindRecyclerView(LRecyclerView view) {
        super.bindRecyclerView(view);
        // Spacing is added after the base binding, so every bind call adds one more decoration.
        view.addItemDecoration(new ItemSpacingDecoration());
    }

    @Override
    protected BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> createAdapter() {
        fragment.newsListAdapter = new NewsListAdapter(fragment.getActivity());
        // Only action code 6 is handled. A logged-out user is sent to the login screen; otherwise
        // the fragment handles the action for that item. Any other code does nothing.
        fragment.newsListAdapter.setOnItemClickListener((integer, newsOldModel) -> {
            if (integer == 6) {
                if (!UserSession.isLoggedIn()) {
                    YzmLoginActivity.start(fragment);
                } else {
                    NewsTabFragment.handleNewsAction(fragment, newsOldModel);
                }
            }
        });
        return fragment.newsListAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsListModel, BaseNewsItemViewHolder> adapter, View view, int position) {
        // The click position is shifted down by one, so a tap at position 1 opens the first item
        // in the adapter.
        NewsListModel newsModel = adapter.getItem(position - 1);
        NewsNavigator.openNews(fragment.getActivity(), newsModel);
    }

    @Override
    public int getPageSize() {
        return 20;
    }

}
