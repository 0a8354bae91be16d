package com.brisaren.mine.person.activity.attention;

import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;

/**
 * Changes the row only after the attention call reports success. On failure the row is left as it
 * was.
 */
class AttentionToggleCallback implements MemberAttentionHelper.MemberAttentionCallback {
    final AttentionItemClickListener parent;
    final NewsUserModel user;

    AttentionToggleCallback(AttentionItemClickListener parent, NewsUserModel user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void onSuccess() {
        // Flips rather than sets, so each success must be reported once or the row ends up back
        // where it started.
        user.setAttention(!user.getAttention());
        parent.controller.activity.updateUserAttention(user);
    }

    @Override
    public void onFailure() {
    }
}
