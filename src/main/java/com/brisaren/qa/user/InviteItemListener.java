/*
 * Invite-click listener for the search list. A tap on a row's invite control is passed, with that
 * row's model, to the activity's sendInvite.
 */
package com.brisaren.qa.user;

import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;

class InviteItemListener implements InviteUserAdapter.OnInviteClickListener {
    final QaNewsInviteListHelper helper;

    InviteItemListener(QaNewsInviteListHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onInviteClick(Integer position, InvitedNewsUserModel model) {
        this.helper.activity.sendInvite(model);
    }
}
