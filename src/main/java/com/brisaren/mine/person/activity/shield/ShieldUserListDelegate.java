/*
 * Drives the shielded-user RecyclerView for MyShieldUserActivity with pages of 20 items.
 * createAdapter builds the adapter, stores it on the activity and routes row actions to
 * ShieldActionListener. A row tap opens the user-info route with the member id, unless
 * ClickThrottle reports a fast click.
 */
package com.brisaren.mine.person.activity.shield;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.mine.person.adapter.MyShieldUserItemViewHolder;
import com.brisaren.mine.person.adapter.MyShieldUserAdapter;

class ShieldUserListDelegate extends RecyclerListLoader<NewsUserModel, MyShieldUserItemViewHolder> {

    final MyShieldUserActivity activity;

    ShieldUserListDelegate(MyShieldUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    protected BaseQuickAdapter<NewsUserModel, MyShieldUserItemViewHolder> createAdapter() {
        // Storing the adapter on the activity is what lets refreshList, and through it
        // ToggleDisableCallback, redraw the rows.
        activity.adapter = new MyShieldUserAdapter(activity.getContext());
        activity.adapter.setOnItemClickListener(new ShieldActionListener(this));
        return activity.adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<NewsUserModel, MyShieldUserItemViewHolder> adapter, View view, int position) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Positions are shifted down by one, so a tap reported at position 3 reads adapter item 2.
        NewsUserModel model = adapter.getItem(position-1);
        ARouter.getInstance().build("/biz/userInfo").withString("member_id", model.getMemberId()).navigation(activity.activityContext);
    }
}
