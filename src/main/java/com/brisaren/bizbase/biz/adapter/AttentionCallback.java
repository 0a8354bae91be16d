/*
 * Completes a follow or unfollow request for one news row. On success it writes the requested
 * attention state, taken from the constructor and not from the server, into the model and hides
 * the row's tv_follow view in both cases. A failure leaves the model and the view unchanged.
 */
package com.brisaren.bizbase.biz.adapter;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper.MemberAttentionCallback;

class AttentionCallback implements MemberAttentionCallback {
    final BaseNewsItemViewHolder holder;
    final NewsListModel model;
    final boolean attention;
    final BaseViewHolder viewHolder;

    AttentionCallback(BaseNewsItemViewHolder baseNewsItemViewHolder, NewsListModel newsListModel, boolean isAttension, BaseViewHolder viewHolder) {
        this.holder = baseNewsItemViewHolder;
        this.model = newsListModel;
        this.attention = isAttension;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
        this.model.setAttention(this.attention);
        this.viewHolder.setVisible(R.id.tv_follow, false);
    }
}
