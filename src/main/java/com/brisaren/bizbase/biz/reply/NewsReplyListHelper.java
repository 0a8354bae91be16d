/*
 * Drives the reply list of NewsReplyListActivity. It creates the NewsReplyAdapter and stores it on
 * the activity, sends like actions inside a row to ReplyItemClickListener, and turns a tap on a
 * row into a bottom menu whose choices go to ReplyMenuListener. It reports a page size of 20.
 */
package com.brisaren.bizbase.biz.reply;

import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.presenter.RecyclerListLoader;
import com.brisaren.bizbase.biz.reply.adapter.NewsReplyAdapter;
import com.brisaren.bizbase.biz.reply.adapter.NewsReplyItemViewHolder;
import com.brisaren.bizbase.model.NewsReplyModel;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.helper.BottomDialogHelper;
import com.brisaren.bizbase.helper.ClickThrottle;

class NewsReplyListHelper extends RecyclerListLoader<NewsReplyModel, NewsReplyItemViewHolder> {

    final NewsReplyListActivity activity;

    NewsReplyListHelper(NewsReplyListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void bindRecyclerView(LRecyclerView recyclerView) {
        super.bindRecyclerView(recyclerView);
    }

    @Override
    protected BaseQuickAdapter<NewsReplyModel, NewsReplyItemViewHolder> createAdapter() {
        // The activity reads replyAdapter for counts, likes and disposal, so it must hold this
        // same instance.
        activity.replyAdapter = new NewsReplyAdapter(activity);

        activity.replyAdapter.setOnItemClickListener(new ReplyItemClickListener(this));

        return activity.replyAdapter;
    }

    @Override
    public void onItemClick(
            BaseQuickAdapter<NewsReplyModel, NewsReplyItemViewHolder> adapter, View view,
            int position) {
        // Rapid repeated taps are ignored, so only one menu opens.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // Click positions run one ahead of the adapter data, so the reply is at position - 1; for
        // example, position 1 gives the first reply.
        final NewsReplyModel model = adapter.getItem(position - 1);

        // The menu differs for the user's own replies, found by comparing the reply's memberId
        // with the logged-in user id.
        boolean isSelf = model.getMemberId().equals(UserSession.getUserId());
        BottomDialogHelper
                .showReplyDialog(isSelf, activity, new ReplyMenuListener(this, model));
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
