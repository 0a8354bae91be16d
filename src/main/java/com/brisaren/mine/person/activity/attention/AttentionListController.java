/*
 * Binds the followed-user list to the activity's RecyclerView. createAdapter builds the adapter,
 * stores it on the activity so the activity's update methods can reach it, and attaches
 * AttentionItemClickListener; a whole-row click opens that member's profile through ARouter.
 */
package com.brisaren.mine.person.activity.attention;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.person.adapter.MyAttentionUserAdapter;
import com.brisaren.mine.person.adapter.MyAttentionUserItemViewHolder;

class AttentionListController extends RecyclerListLoader<NewsUserModel, MyAttentionUserItemViewHolder> {
    final MyAttentionUserActivity activity;

    AttentionListController(MyAttentionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindRecyclerView(LRecyclerView lRecyclerView) {
        super.bindRecyclerView(lRecyclerView);
    }

    @Override
    protected BaseQuickAdapter<NewsUserModel, MyAttentionUserItemViewHolder> createAdapter() {
        // The activity's adapter field is set only here, so updateUserAttention and
        // updateAttention depend on this having run first.
        activity.adapter = new MyAttentionUserAdapter(activity.getContext());
        activity.adapter.setOnItemClickListener(new AttentionItemClickListener(this));
        return activity.adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsUserModel, MyAttentionUserItemViewHolder> adapter, View view, int i) {
        // Clicks that ClickThrottle reports as too fast are dropped.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // The click position runs one ahead of the adapter index: a click reported at i = 1 reads
        // item 0.
        NewsUserModel model = adapter.getItem(i - 1);
        ARouter.getInstance().build("/biz/userInfo").withString("member_id", model.getMemberId())
                .navigation(activity.activityContext);
    }

    @Override
    public int getPageSize() {
        // Matches the 20 that MyAttentionUserPresenter uses for limit and offset.
        return 20;
    }
}
