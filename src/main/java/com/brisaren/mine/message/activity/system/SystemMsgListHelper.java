/*
 * Supplies the list machinery for the system message screen: a page size of 20 and an adapter. The
 * adapter is also stored on the activity and given a SystemMsgItemClickListener that routes taps.
 */
package com.brisaren.mine.message.activity.system;

import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.model.SystemMsgModel;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.mine.message.adapter.SystemMsgAdapter;
import com.brisaren.mine.message.adapter.SystemMsgItemViewHolder;

class SystemMsgListHelper extends RecyclerListLoader<SystemMsgModel, SystemMsgItemViewHolder> {
    final MsgSystemUserActivity activity;

    SystemMsgListHelper(MsgSystemUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
    }

    @Override
    public int getPageSize() {
        // This must stay in step with SystemMsgListPresenter, which hard-codes 20 for both the
        // limit and the offset step.
        return 20;
    }

    @Override
    protected BaseQuickAdapter<SystemMsgModel, SystemMsgItemViewHolder> createAdapter() {
        // The adapter is saved on the activity so other classes in this package can reach it
        // through activity.adapter.
        activity.adapter = new SystemMsgAdapter(activity.getContext());
        activity.adapter.setOnItemClickListener(new SystemMsgItemClickListener(this));
        return activity.adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<SystemMsgModel, SystemMsgItemViewHolder> adapter, View view, int i) {
        // ClickThrottle drops taps that come too soon after the previous one.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        SystemMsgModel item = adapter.getItem(i - 1);
    }
}
