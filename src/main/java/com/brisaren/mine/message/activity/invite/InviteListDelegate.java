/*
 * Loader that connects the invite RecyclerView to a NewsAdapter: createAdapter builds the adapter,
 * stores it on the activity and attaches the row-action listener, and onItemClick opens a detail
 * page for the tapped row. The page size is fixed at 20, the same step the presenter uses for
 * offsets.
 */
package com.brisaren.mine.message.activity.invite;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.mine.message.adapter.BaseMsgItemViewHolder;
import com.brisaren.mine.message.adapter.NewsAdapter;

final class InviteListDelegate extends RecyclerListLoader<MsgNewsModel, BaseMsgItemViewHolder> {
    final MsgInviteUserActivity activity;

    InviteListDelegate(MsgInviteUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
    }

    @Override
    protected BaseQuickAdapter<MsgNewsModel, BaseMsgItemViewHolder> createAdapter() {
        // Assigns the activity's adapter field as a side effect, so that field stays null until
        // the loader asks for its adapter.
        this.activity.adapter = new NewsAdapter(this.activity.getContext());
        this.activity.adapter.setAnswerMode(1);
        this.activity.adapter.setOnItemClickListener(new InviteItemClickListener(this));
        return this.activity.adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<MsgNewsModel, BaseMsgItemViewHolder> baseRecyclerAdapter, View view, int position) {
        // When ClickThrottle.isFastClick reports true the tap is dropped.
        if (!ClickThrottle.isFastClick()) {
            // The click position is shifted down by one before lookup, so position 1 maps to item
            // 0.
            MsgNewsModel newsModel = baseRecyclerAdapter.getItem(position - 1);
            // Info type 1 opens the news detail page and type 2 the Q&A detail page, both keyed by
            // the info id; other types do nothing.
            if (newsModel.getInfoType() == 1) {
                ARouter.getInstance().build("/news/infoDetail").withString("news_info_id", newsModel.getInfoId()).navigation(this.activity.activityContext);
            } else if (newsModel.getInfoType() == 2) {
                ARouter.getInstance().build("/news/qaDetail").withString("qa_info_id", newsModel.getInfoId()).navigation(this.activity.activityContext);
            }
        }
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
