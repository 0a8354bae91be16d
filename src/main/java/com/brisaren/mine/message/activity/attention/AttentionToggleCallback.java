/*
 * Finishes a follow toggle after the server call. On success it flips the row model's follow flag
 * and asks the activity to copy that state to every row with the same member id. On failure
 * nothing changes.
 */
package com.brisaren.mine.message.activity.attention;

import com.brisaren.bizbase.model.MsgAttentionModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;

class AttentionToggleCallback implements MemberAttentionHelper.MemberAttentionCallback {

    final AttentionItemActionListener listener;
    final MsgAttentionModel model;

    AttentionToggleCallback(AttentionItemActionListener attentionItemActionListener, MsgAttentionModel msgAttentionModel) {
        this.listener = attentionItemActionListener;
        this.model = msgAttentionModel;
    }

    @Override
    public void onSuccess() {
        model.setAttention(!model.getAttention());
        this.listener.owner.activity.updateAttentionState(model);
    }

    @Override
    public void onFailure() {
    }
}
