/*
 * Avatar click handler for a news row that reports the bound MsgNewsModel with action type 3 to
 * the holder's listener.
 */
package com.brisaren.mine.message.adapter;

import android.view.View;

import com.brisaren.bizbase.model.MsgNewsModel;

class NewsAvatarClickListener implements View.OnClickListener {
    final BaseMsgItemViewHolder holder;
    final MsgNewsModel model;

    NewsAvatarClickListener(BaseMsgItemViewHolder holder,MsgNewsModel model) {
        this.holder = holder;
        this.model  = model;
    }

    @Override
    public void onClick(View view) {
        // The holder's listener is read when the click happens; if it is null the click is
        // ignored.
        if(holder.listener !=null){
            holder.listener.onAction(3,model);
        }
    }
}
