/*
 * Paged list loader for the nickname search list on the invite screen. It creates an
 * InviteUserAdapter, stores it in the activity's searchAdapter field and attaches an
 * InviteItemListener, so invite taps reach the activity's sendInvite. Pages hold 20 rows.
 */
package com.brisaren.qa.user;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;
import com.brisaren.qa.publish.adapter.NewsQaInviteUserItemViewHolder;

class QaNewsInviteListHelper extends RecyclerListLoader<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> {
    final QaNewsInviteUserActivity activity;

    QaNewsInviteListHelper(QaNewsInviteUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
    }

    @Override
    protected BaseQuickAdapter<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> createAdapter() {
        // searchAdapter is assigned only here. updateInvited, onDestroy and the search listeners
        // all use this same instance.
        this.activity.searchAdapter = new InviteUserAdapter(this.activity.getContext());
        this.activity.searchAdapter.setListener(new InviteItemListener(this));
        return this.activity.searchAdapter;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> adapter, View view, int pos) {
        // Clicks inside the throttle window are dropped. pos is reduced by one before lookup, so
        // pos 1 reads data item 0.
        if (!ClickThrottle.isFastClick()) {
            NewsUserModel model = adapter.getItem(pos - 1);
            // A null item is skipped. Otherwise ARouter opens the user info path with the member
            // id under member_id.
            if (model != null) {
                ARouter.getInstance().build("/biz/userInfo").withString("member_id", model.getMemberId()).navigation(this.activity.activityContext);
            }
        }
    }
}
