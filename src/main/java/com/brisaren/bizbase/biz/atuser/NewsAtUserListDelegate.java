/*
 * Connects the user list to its adapter and turns a row tap into the activity's result.
 * createAdapter builds NewsAtUserAdapter and also stores it on the activity, and onItemClick puts
 * the tapped user under "news_user_info", sets RESULT_OK and finishes the activity.
 */
package com.brisaren.bizbase.biz.atuser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.biz.atuser.adapter.NewsAtUserAdapter;
import com.brisaren.bizbase.biz.atuser.adapter.NewsAtUserItemViewHolder;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.helper.ClickThrottle;

class NewsAtUserListDelegate extends RecyclerListLoader<NewsUserModel, NewsAtUserItemViewHolder> {

    final NewsAtUserActivity activity;

    NewsAtUserListDelegate(NewsAtUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsUserModel, NewsAtUserItemViewHolder> adapter, View view, int position) {
        // Repeat taps that ClickThrottle judges too fast are dropped before any lookup.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // The item is read one slot before the clicked position; if nothing is found there, the
        // tap does nothing and the screen stays open.
        NewsUserModel user = adapter.getItem(position - 1);
        if (user != null) {
            Intent intent = new Intent();
            intent.putExtra("news_user_info", user);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public int getPageSize() {
        // Matches the fixed 20 that the presenter uses for its limit and offset.
        return 20;
    }

    @Override
    protected BaseQuickAdapter<NewsUserModel, NewsAtUserItemViewHolder> createAdapter() {
        activity.adapter = new NewsAtUserAdapter(activity.getContext());
        return activity.adapter;
    }
}
