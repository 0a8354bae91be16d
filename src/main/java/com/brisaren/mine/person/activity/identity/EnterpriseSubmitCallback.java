/*
 * Shows the enterprise submission success prompt on the certification activity when the submit
 * request returns a non-null response; a null response gives no feedback from this callback.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class EnterpriseSubmitCallback
    extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

  final EnterpriseCertificationActivity activity;

  EnterpriseSubmitCallback(EnterpriseCertificationActivity activity){
    this.activity = activity;
  }

  @Override public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> response) {
    if (response != null) {
      activity.showSubmitSuccess();
    }
  }

  @Override public void onFinish(boolean isException, Object data) {

  }
}
