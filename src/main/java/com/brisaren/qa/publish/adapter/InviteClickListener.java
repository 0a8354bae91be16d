/*
 * Forwards a tap on a row's invite button to the holder's listener with action code 1 and that
 * row's model. The listener is read at click time, not when this object is built.
 */
package com.brisaren.qa.publish.adapter;

import android.view.View;

import com.brisaren.qa.model.InvitedNewsUserModel;

class InviteClickListener implements View.OnClickListener {

    final NewsQaInviteUserItemViewHolder holder;
    final InvitedNewsUserModel model;

    InviteClickListener(NewsQaInviteUserItemViewHolder holder, InvitedNewsUserModel data) {
        this.holder = holder;
        this.model = data;
    }

    @Override
    public void onClick(View v) {
        holder.listener.onInviteClick(1, model);
    }
}
