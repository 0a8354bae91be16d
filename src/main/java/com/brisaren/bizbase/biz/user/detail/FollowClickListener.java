/*
 * Handles a tap on the follow button by asking the presenter to follow the shown member; this path
 * only follows, and unfollowing goes through the more menu.
 */
package com.brisaren.bizbase.biz.user.detail;

import android.view.View;

import com.brisaren.bizbase.model.NewsUserModel;

class FollowClickListener implements View.OnClickListener {
    final UserInfoDetailActivity activity;
    final NewsUserModel model;

    FollowClickListener(UserInfoDetailActivity activity, NewsUserModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().followUser(model.getMemberId(), true);
    }
}
