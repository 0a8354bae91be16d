/*
 * Applies a successful follow toggle to the row's user model and passes it to the activity, which
 * copies the state to every row with that member id.
 */
package com.brisaren.mine.person.activity.attention;

import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;

class AttentionToggleCallback implements MemberAttentionHelper.MemberAttentionCallback {
    final AttentionItemClickListener parent;
    final NewsUserModel user;
    final boolean attention;

    AttentionToggleCallback(AttentionItemClickListener parent, NewsUserModel user) {
        this.parent = parent;
        this.user = user;
        // Captured before any change, so it holds the requested state: a user now followed (true)
        // records false.
        this.attention = !user.getAttention();
    }

    @Override
    public void onSuccess() {
        // Sets the requested state, which the AttentionEvent handler may already have set.
        user.setAttention(attention);
        parent.controller.activity.updateUserAttention(user);
    }

    @Override
    public void onFailure() {
    }
}
