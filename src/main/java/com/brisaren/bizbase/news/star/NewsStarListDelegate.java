/*
 * Connects the fragment's list view to a paging list loader. It builds the adapter for user rows
 * and publishes it onto the fragment, fixes the page size at 20, and opens a user profile route
 * when a row is tapped.
 */
package com.brisaren.bizbase.news.star;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.biz.star.adapter.NewsStarAdapter;
import com.brisaren.bizbase.biz.star.adapter.NewsStarItemViewHolder;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.helper.ClickThrottle;

class NewsStarListDelegate extends RecyclerListLoader<NewsUserModel, NewsStarItemViewHolder> {

    final NewsStarFragment fragment;
    final Context context;
    NewsStarListDelegate(NewsStarFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
    }

    @Override
    protected BaseQuickAdapter<NewsUserModel, NewsStarItemViewHolder> createAdapter() {
        // Storing the adapter on the fragment lets the fragment reach the same instance that the
        // loader uses.
        fragment.adapter = new NewsStarAdapter(fragment.getContext());
        return fragment.adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsUserModel, NewsStarItemViewHolder> adapter, View view, int position) {
        // A tap that ClickThrottle reports as fast is dropped before any lookup.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The adapter index is one lower than the click position, so a tap at position 1 reads
        // item 0. A null item opens nothing.
        NewsUserModel member = adapter.getItem(position-1);
        if(member != null) {
            // Passes the member's id under "member_id" to the "/biz/userInfo" route, using the
            // delegate's context.
            ARouter.getInstance()
                    .build("/biz/userInfo")
                    .withString("member_id", member.getMemberId())
                    .navigation(context);
        }
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
