/*
 * Receives the invite-list response for the publish-success activity and fills the activity's
 * invite adapter with the returned list. It then shows or hides the activity's more-users text. A
 * failed request changes nothing on screen.
 */
package com.brisaren.qa.publish;

import android.view.View;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.qa.mapi.QuestionMemberInviteListResponse;

/**
 * 获取邀请好友数据请求回调
 */
class InviteListRequestCallback extends ApiCallback<ApiHttpResponse<QuestionMemberInviteListResponse>> {
  final QaNewsPublishSuccessActivity activity;
  InviteListRequestCallback(QaNewsPublishSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(boolean isException, Object data) {

  }

  @Override
  public void onSuccess(ApiHttpResponse<QuestionMemberInviteListResponse> response) {
    if (response != null && response.getContent() != null) {
      activity.inviteAdapter.setNewData(response.getContent().getInviteList());
      // A null list still reaches setNewData but falls to the else branch, keeping the text
      // visible; only a non-null empty list hides it.
      if (response.getContent().getInviteList() != null && response.getContent().getInviteList().size() <= 0){
        activity.moreUserTextView.setVisibility(View.GONE);
      }else {
        activity.moreUserTextView.setVisibility(View.VISIBLE);
      }
    }
  }

}
