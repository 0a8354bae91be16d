/*
 * List loader for user search results. It creates the follow adapter, stores it on the fragment,
 * routes follow-button presses through UserAttentionListener, opens a profile when a row is
 * tapped, and loads pages of 10 users.
 */
package com.brisaren.news.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.adapter.NewsUserFollowAdapter;

 class RecommendUserPresenter extends RecyclerListLoader<NewsUserModel, BaseViewHolder> {

    final SearchUserFragment fragment;

    RecommendUserPresenter(SearchUserFragment f) {
        fragment = f;
    }

    @Override
    public void bindRecyclerView(LRecyclerView view) {
        super.bindRecyclerView(view);
    }

    @Override
    protected BaseQuickAdapter<NewsUserModel, BaseViewHolder> createAdapter() {
        fragment.userAdapter = new NewsUserFollowAdapter();
        fragment.userAdapter.setOnItemClickListener(new UserAttentionListener(this));
        return fragment.userAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsUserModel, BaseViewHolder> adapter, View view, int position) {
        // ClickThrottle drops rapid repeat taps, so one burst of taps opens at most one profile.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // As in the news list, the position is shifted by one, so a tap at position 1 opens the
        // first user; a null item opens nothing.
        NewsUserModel newsModel = adapter.getItem(position - 1);
        if (newsModel != null) {
            ARouter.getInstance().build("/biz/userInfo").withString("member_id", newsModel.getMemberId()).navigation(fragment.getActivity());
        }

    }

    @Override
    public int getPageSize() {
        return 10;
    }

}
