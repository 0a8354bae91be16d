/*
 * Forwards each invite-button click from the invite-user adapter to the activity's inviteUser with
 * the clicked user model; the operate argument is not read.
 */
package com.brisaren.qa.publish;

import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;

/**
 * 邀请按钮点击事件回调
 */
class InvitedUserDeleteListener implements InviteUserAdapter.OnInviteClickListener {

    final QaNewsPublishSuccessActivity activity;
    InvitedUserDeleteListener(QaNewsPublishSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInviteClick(Integer operate, InvitedNewsUserModel invitedNewsUserModel) {
        activity.inviteUser(invitedNewsUserModel);
    }
}
