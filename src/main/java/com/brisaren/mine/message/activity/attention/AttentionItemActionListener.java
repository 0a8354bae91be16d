/*
 * Handles the follow button in a followers row. Action code 1 asks MemberAttentionHelper to set
 * the opposite of the row's current follow flag. AttentionToggleCallback flips the model and
 * refreshes the list only if that request succeeds.
 */
package com.brisaren.mine.message.activity.attention;

import com.brisaren.bizbase.model.MsgAttentionModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.mine.message.adapter.AttentionUserAdapter;

class AttentionItemActionListener implements AttentionUserAdapter.AttentionActionListener {
    final AttentionListDelegate owner;

    AttentionItemActionListener(AttentionListDelegate attentionListDelegate) {
        this.owner = attentionListDelegate;
    }

    @Override // com.brisaren.mine.message.adapter.AttentionUserAdapter.AttentionActionListener
    public void onAction(Integer num, MsgAttentionModel msgAttentionModel) {
        if (num.intValue() == 1) {
            // The row model is left unchanged here; its flag flips only in the callback, so a
            // failed request leaves the row as it was.
            MemberAttentionHelper.setMemberAttentionWithCallback(this.owner.activity, msgAttentionModel.getMemberId(), !msgAttentionModel.getAttention(), new AttentionToggleCallback(this, msgAttentionModel));
        }
    }
}
