/*
 * Feeds the followers screen's RecyclerView. It creates the AttentionUserAdapter stored on the
 * activity, sends follow-button actions to AttentionItemActionListener, and opens a user's profile
 * when a whole row is tapped. The page size is fixed at 20, which matches the presenter's limit
 * and offset step.
 */
package com.brisaren.mine.message.activity.attention;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.bizbase.model.MsgAttentionModel;
import com.brisaren.mine.message.adapter.AttentionUserAdapter;
import com.brisaren.mine.message.adapter.AttentionUserItemViewHolder;

/**
 * 粉丝消息列表Delegate
 */
class AttentionListDelegate extends RecyclerListLoader<MsgAttentionModel, AttentionUserItemViewHolder> {

    final MsgAttentionUserActivity activity;

    AttentionListDelegate(MsgAttentionUserActivity activity) {
        this.activity = activity;
    }


    @Override
    public void bindRecyclerView(LRecyclerView rv) {
        super.bindRecyclerView(rv);
    }

    @Override
    protected BaseQuickAdapter<MsgAttentionModel, AttentionUserItemViewHolder> createAdapter() {

        // Also kept on the activity, because updateAttentionState reads and redraws this adapter.
        this.activity.adapter = new AttentionUserAdapter(activity.getContext());
        this.activity.adapter.setOnItemClickListener(new AttentionItemActionListener(this));
        return this.activity.adapter;

    }

    @Override
    public void onItemClick(BaseQuickAdapter<MsgAttentionModel, AttentionUserItemViewHolder> adapter, View view, int position) {
        // Returns without navigating when ClickThrottle reports a fast click.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The position is shifted down by one before the lookup, so position 1 reads item 0; a
        // null item skips navigation.
        MsgAttentionModel msgNewsModel = adapter.getItem(position - 1);
        if (msgNewsModel != null) {
            //去用户
            ARouter.getInstance().build("/biz/userInfo")
                    .withString("member_id", msgNewsModel.getMemberId())
                    .navigation(this.activity.activityContext);
        }
    }

    @Override
    public int getPageSize() {
        // Matches limit 20 in AttentionMsgPresenter.refresh and its 20-item offset step.
        return 20;
    }
}
