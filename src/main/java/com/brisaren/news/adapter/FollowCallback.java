/*
 * Handles the result of a follow request made by NewsUserMoreAdapter. On success it sets the
 * adapter's attentionChanged flag, marks the model as followed and redraws the list; a failure
 * changes nothing.
 */
package com.brisaren.news.adapter;

import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper.MemberAttentionCallback;

class FollowCallback implements MemberAttentionCallback {

    final NewsUserModel model;
    final NewsUserMoreAdapter owner;

    FollowCallback(NewsUserMoreAdapter owner, NewsUserModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        owner.attentionChanged = true;
        model.setAttention(true);
        owner.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {

    }
}
