/*
 * Handles a tap on a reply's like area by sending action 3 and the reply to the holder's listener;
 * the listener is read at click time, and nothing happens when none is set.
 */
package com.brisaren.bizbase.biz.reply.adapter;

import android.view.View;

import com.brisaren.bizbase.model.NewsReplyModel;

class ReplyLikeClickListener implements View.OnClickListener {

    final NewsReplyItemViewHolder holder;
    final NewsReplyModel model;


    ReplyLikeClickListener(NewsReplyItemViewHolder holder, NewsReplyModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        NewsReplyAdapter.OnReplyActionListener listener = holder.listener;
        if (listener != null) {
            listener.onAction(3, model);
        }
    }
}
