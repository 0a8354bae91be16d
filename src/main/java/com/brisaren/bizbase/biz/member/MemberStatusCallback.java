/*
 * Handles the member-status reply by writing its vip value into UserSession; failures are ignored
 * and no loading indicator is requested.
 */
package com.brisaren.bizbase.biz.member;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.user.UserSession;

class MemberStatusCallback extends ApiCallback<ApiHttpResponse<CheckUserMemberStatusResponse>> {

  @Override
  public void onSuccess(ApiHttpResponse<CheckUserMemberStatusResponse> r) {
    // A missing response or content leaves the stored vip unchanged.
    if (r != null && r.getContent() != null) {
      UserSession.setVip(r.getContent().getVip());
    }
  }

  @Override
  public void onFailure(boolean isException, Object data) {

  }

  @Override
  public boolean isLoadingEnabled() {
    return false;
  }
}
