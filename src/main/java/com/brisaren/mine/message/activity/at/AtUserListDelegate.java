/*
 * Feeds the @-mentions screen's RecyclerView. It builds the NewsAdapter that the activity keeps,
 * sends row-action taps to AtUserItemClickListener, and turns whole-row taps into navigation to an
 * article or question detail page. The page size is fixed at 20, which matches the limit and
 * offset step in AtUserMsgPresenter.
 */
package com.brisaren.mine.message.activity.at;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.helper.ClickThrottle;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.message.adapter.BaseMsgItemViewHolder;
import com.brisaren.mine.message.adapter.NewsAdapter;

/**
 * @ 我的消息列表Delegate
 */

class AtUserListDelegate extends RecyclerListLoader<MsgNewsModel, BaseMsgItemViewHolder> {

    final MsgAtUserActivity activity;

    AtUserListDelegate(MsgAtUserActivity activity) {
        this.activity = activity;
    }


    @Override
    public void bindRecyclerView(LRecyclerView rv) {
        super.bindRecyclerView(rv);
    }

    @Override
    protected BaseQuickAdapter<MsgNewsModel, BaseMsgItemViewHolder> createAdapter() {

        // The adapter is stored on the activity as well as returned, so the activity holds the
        // same instance the loader fills.
        this.activity.adapter = new NewsAdapter(activity.getContext());
        this.activity.adapter.setAnswerMode(2);
        this.activity.adapter.setOnItemClickListener(new AtUserItemClickListener(this));
        return this.activity.adapter;

    }

    @Override
    public void onItemClick(BaseQuickAdapter<MsgNewsModel, BaseMsgItemViewHolder> adapter, View view, int position) {
        // Returns without navigating when ClickThrottle reports a fast click.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The position is shifted down by one before the lookup, so position 1 reads item 0.
        MsgNewsModel msgNewsModel = adapter.getItem(position - 1);
        //去资讯详情
        if (msgNewsModel.getInfoType() == 1) {
            // Info type 1 opens the article detail with news_info_id and type 2 opens the question
            // detail with qa_info_id; any other type falls through without navigating.
            ARouter.getInstance().build("/news/infoDetail")
                    .withString("news_info_id", msgNewsModel.getInfoId())
                    .navigation(this.activity.activityContext);
        } else if (msgNewsModel.getInfoType() == 2) {
            //去提问详情
            ARouter.getInstance().build("/news/qaDetail")
                    .withString("qa_info_id", msgNewsModel.getInfoId())
                    .navigation(this.activity.activityContext);
        }
    }

    @Override
    public int getPageSize() {
        // Kept at 20 to match the limit set in AtUserMsgPresenter.refresh and its 20-item offset
        // step in onLoadMore.
        return 20;
    }
}
