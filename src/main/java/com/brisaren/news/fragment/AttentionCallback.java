/*
 * Completion callback for a follow request from user search. On success it sets the stored user's
 * attention flag to true and has the fragment redraw every row with that member id; failure
 * changes nothing.
 */
package com.brisaren.news.fragment;

import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.bizbase.social.action.MemberAttentionHelper;

 class AttentionCallback implements MemberAttentionHelper.MemberAttentionCallback {

    final SearchUserFragment fragment;

    final NewsUserModel user;

    AttentionCallback(SearchUserFragment f, NewsUserModel m) {
        fragment = f;
        user = m;
    }

    @Override
    public void onSuccess() {

        user.setAttention(true);
        fragment.updateAttention(user.getMemberId(), user.getAttention());

    }

    @Override
    public void onFailure() {

    }
}
