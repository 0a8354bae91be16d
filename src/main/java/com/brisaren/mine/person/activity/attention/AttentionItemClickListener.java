/*
 * Handles in-row clicks on the followed-user list: when t is 1 it asks MemberAttentionHelper to
 * flip that user's follow state, and AttentionToggleCallback applies the outcome through the
 * controller's activity.
 */
package com.brisaren.mine.person.activity.attention;

import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;
import com.brisaren.mine.person.adapter.MyAttentionUserAdapter;

class AttentionItemClickListener implements MyAttentionUserAdapter.AttentionItemListener {
    final AttentionListController controller;

    AttentionItemClickListener(AttentionListController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(Integer t, NewsUserModel model) {
        // t is unboxed here, so a null t throws NullPointerException; any value other than 1 does
        // nothing.
        if (t == 1) {
            MemberAttentionHelper.setMemberAttentionWithCallback(
                    controller.activity,
                    model.getMemberId(),
                    !model.getAttention(),
                    new AttentionToggleCallback(this, model));
        }
    }
}
