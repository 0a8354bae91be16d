/*
 * Result handler for an invite request sent from the search list by
 * QaNewsInviteUserActivity.sendInvite. On success it sets the model's invited flag to true and
 * calls the activity's updateInvited, which updates matching search rows and raises the screen's
 * total by one.
 */
package com.brisaren.qa.user;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.qa.model.InvitedNewsUserModel;

import java.io.Serializable;

class QaInviteResponseCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final QaNewsInviteUserActivity activity;
    final InvitedNewsUserModel model;

    QaInviteResponseCallback(QaNewsInviteUserActivity activity, InvitedNewsUserModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        this.model.setInvited(true);
        this.activity.updateInvited(this.model);
    }
}
