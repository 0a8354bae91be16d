/*
 * Receives the certified-detail response for the career screen and pushes it into the activity:
 * the content is stored on the activity, and its person-auth list replaces the adapter's data. A
 * null response or null content leaves both the stored detail and the list unchanged.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.person.mapi.IdentityCertifiedDetailResponse;

class CareerCertifiedDetailCallback
    extends ApiCallback<ApiHttpResponse<IdentityCertifiedDetailResponse>> {

  final CareerCertifiedActivity activity;

  CareerCertifiedDetailCallback(CareerCertifiedActivity activity){
    this.activity = activity;
  }

  @Override public void onBusinessSuccess(
      ApiHttpResponse<IdentityCertifiedDetailResponse> response) {
    if (response != null && response.getContent() != null) {
      activity.certifiedDetail = response.getContent();
      activity.adapter.setNewData(activity.certifiedDetail.getPersonAuthList());
    }
  }

  @Override public void onFinish(boolean isException, Object data) {

  }
}
