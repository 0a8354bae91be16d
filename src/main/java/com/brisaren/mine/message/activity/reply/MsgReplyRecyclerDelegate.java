/*
 * Sets up the reply list: it builds the NewsAdapter, stores it on the activity and attaches
 * MemberClickListener for actions inside items, while a row tap opens a detail page chosen by the
 * message's info type. The page size of 20 matches the offsets the presenter computes.
 */
package com.brisaren.mine.message.activity.reply;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.mine.message.adapter.BaseMsgItemViewHolder;
import com.brisaren.mine.message.adapter.NewsAdapter;

class MsgReplyRecyclerDelegate extends RecyclerListLoader<MsgNewsModel, BaseMsgItemViewHolder> {
    final MsgReplyUserActivity activity;

    MsgReplyRecyclerDelegate(final MsgReplyUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindRecyclerView(final LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
    }

    @Override
    protected BaseQuickAdapter<MsgNewsModel, BaseMsgItemViewHolder> createAdapter() {
        this.activity.msgAdapter = new NewsAdapter(this.activity.getContext());
        this.activity.msgAdapter.setAnswerMode(5);
        // MemberClickListener gets this delegate rather than the activity and reaches the context
        // through its activity field.
        this.activity.msgAdapter.setOnItemClickListener(new MemberClickListener(this));
        return this.activity.msgAdapter;
    }

    @Override
    public void onItemClick(final BaseQuickAdapter<MsgNewsModel, BaseMsgItemViewHolder> baseQuickAdapter, final View view, final int position) {
        // Rapid repeated taps are dropped before any lookup or navigation.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The position is shifted down by one before the lookup: a tap at position 1 reads item 0.
        final MsgNewsModel msgNewsModel = baseQuickAdapter.getItem(position - 1);
        // route by info type: 1 news, 2 Q&A, 4 store comment
        if (msgNewsModel.getInfoType() == 1) {
            // Each branch passes the item's infoId as a string extra; info types other than 1, 2
            // and 4 open nothing.
            ARouter.getInstance().build("/news/infoDetail").withString("news_info_id", msgNewsModel.getInfoId()).navigation(this.activity.activityContext);
        } else if (msgNewsModel.getInfoType() == 2) {
            ARouter.getInstance().build("/news/qaDetail").withString("qa_info_id", msgNewsModel.getInfoId()).navigation(this.activity.activityContext);
        } else if (msgNewsModel.getInfoType() == 4) {
            ARouter.getInstance().build("/store/commentDetail").withString("news_info_id", msgNewsModel.getInfoId()).navigation(this.activity.activityContext);
        }
    }

    @Override
    public int getPageSize() {
        // Must stay equal to the 20 hard-coded in the presenter's limit and offset math, or pages
        // would overlap or skip items.
        return 20;
    }
}
