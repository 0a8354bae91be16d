/*
 * Answer-area click handler for a news row that reports the bound MsgNewsModel with action type 2
 * to the holder's listener.
 */
package com.brisaren.mine.message.adapter;

import android.view.View;

import com.brisaren.bizbase.model.MsgNewsModel;

class NewsLayoutClickListener implements View.OnClickListener {
    final BaseMsgItemViewHolder holder;
    final MsgNewsModel model;

    NewsLayoutClickListener(BaseMsgItemViewHolder holder,MsgNewsModel model) {
        this.holder = holder;
        this.model  = model;
    }

    @Override
    public void onClick(View view) {
        // The listener is looked up when clicked; with no listener set nothing happens.
        if(holder.listener !=null){
            holder.listener.onAction(2,model);
        }
    }
}
