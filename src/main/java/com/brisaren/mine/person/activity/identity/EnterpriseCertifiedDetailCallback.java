/*
 * Handles the enterprise certified-detail response by storing its content on the activity and
 * showing the company name from that content in the name text view. When the response or its
 * content is null, nothing changes, so the previous detail and text stay in place.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailResponse;

class EnterpriseCertifiedDetailCallback
    extends ApiCallback<ApiHttpResponse<IdentityCertifiedDetailResponse>> {

  final EnterpriseCertifiedActivity activity;

  EnterpriseCertifiedDetailCallback(EnterpriseCertifiedActivity activity){
    this.activity = activity;
  }

  @Override public void onBusinessSuccess(
      ApiHttpResponse<IdentityCertifiedDetailResponse> response) {
    if (response != null && response.getContent() != null) {
      activity.certifiedDetail = response.getContent();
      activity.enterpriseNameTv.setText(activity.certifiedDetail.getCompanyName());
    }
  }

  @Override public void onFinish(boolean isException, Object data) {

  }
}
