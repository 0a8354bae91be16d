/*
 * Reports the result of one invite request back to the publish-success activity. Success marks the
 * model invited, failure marks it not invited, and either way updateInvitedState redraws that
 * user. The response body is never read.
 */
package com.brisaren.qa.publish;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.qa.model.InvitedNewsUserModel;

import java.io.Serializable;

class InviteStatusRequestCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
  final QaNewsPublishSuccessActivity activity;
  final InvitedNewsUserModel model;
  InviteStatusRequestCallback(QaNewsPublishSuccessActivity activity, InvitedNewsUserModel model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void onFailure(boolean isException, Object data) {
    model.setInvited(false);
    activity.updateInvitedState(model);
  }

  @Override
  public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
    model.setInvited(true);
    activity.updateInvitedState(model);
  }
}
