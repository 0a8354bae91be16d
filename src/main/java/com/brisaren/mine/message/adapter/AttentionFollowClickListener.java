/*
 * Click handler for an attention row's follow button that passes the bound MsgAttentionModel to
 * the holder's action listener with action type 1.
 */
package com.brisaren.mine.message.adapter;

import android.view.View;

import com.brisaren.bizbase.model.MsgAttentionModel;

class AttentionFollowClickListener implements View.OnClickListener {
    final AttentionUserItemViewHolder holder;
    final MsgAttentionModel model;

    AttentionFollowClickListener(AttentionUserItemViewHolder holder,MsgAttentionModel model) {
        this.holder = holder;
        this.model  = model;
    }

    @Override
    public void onClick(View view) {
        // The listener is read when the click happens, so a holder with no listener makes the
        // click do nothing.
        if(holder.actionListener !=null){
            holder.actionListener.onAction(1,model);
        }
    }
}
