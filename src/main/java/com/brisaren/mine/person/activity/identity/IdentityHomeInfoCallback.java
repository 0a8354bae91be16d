/*
 * Applies the identity-certification home info response: the content is stored in the activity's
 * certificationInfo field, and refreshStatusViews is then called. A null response or null content
 * returns early, which keeps the previous info and views unchanged.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.IdentityCertificationHomeInfoResponse;

class IdentityHomeInfoCallback
    extends ApiCallback<ApiHttpResponse<IdentityCertificationHomeInfoResponse>> {

  final IdentityCertificationHomeActivity activity;

  IdentityHomeInfoCallback(IdentityCertificationHomeActivity activity){
    this.activity = activity;
  }

  @Override public void onBusinessSuccess(
      ApiHttpResponse<IdentityCertificationHomeInfoResponse> response) {
    if (response == null || response.getContent() == null) return;
    activity.certificationInfo = response.getContent();
    activity.refreshStatusViews();
  }

  @Override public void onFinish(boolean isException, Object data) {

  }

}
