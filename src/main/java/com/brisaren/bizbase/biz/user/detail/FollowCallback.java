/*
 * Receives the result of a follow or unfollow request. On success, if the view is still attached,
 * it sets the follow button to the requested state; failures are ignored.
 */
package com.brisaren.bizbase.biz.user.detail;

import com.brisaren.bizbase.social.action.MemberAttentionHelper;

class FollowCallback implements MemberAttentionHelper.MemberAttentionCallback {
    final UserInfoPresenter presenter;
    final boolean follow;


    FollowCallback(UserInfoPresenter presenter, boolean follow) {
        this.presenter = presenter;
        this.follow = follow;
    }

    @Override
    public void onSuccess() {
        if (presenter.getView() != null) {
            presenter.getView().updateFollowState(follow);
        }
    }

    @Override
    public void onFailure() {

    }
}
