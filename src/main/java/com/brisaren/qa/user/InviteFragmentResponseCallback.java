/*
 * Result handler for an invite request started by InviteFragment.sendInvite. On success it sets
 * the model's invited flag to true. It then hands the model to the fragment's updateInvited, which
 * copies the flag onto rows with the same member id and adds one to the count.
 */
package com.brisaren.qa.user;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.qa.model.InvitedNewsUserModel;

import java.io.Serializable;

class InviteFragmentResponseCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final InviteFragment fragment;
    final InvitedNewsUserModel model;

    InviteFragmentResponseCallback(InviteFragment fragment, InvitedNewsUserModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        this.model.setInvited(true);
        this.fragment.updateInvited(this.model);
    }
}
