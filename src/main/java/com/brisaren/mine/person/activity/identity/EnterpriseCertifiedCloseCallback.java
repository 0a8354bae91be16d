/*
 * Closes the enterprise certified screen once the close request reports success with a non-null
 * response, by calling finish on the activity it holds directly; a null response keeps the screen
 * open.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class EnterpriseCertifiedCloseCallback
    extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

  final EnterpriseCertifiedActivity activity;

  EnterpriseCertifiedCloseCallback(EnterpriseCertifiedActivity activity){
    this.activity = activity;
  }

  @Override public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> response) {
    if (response != null) {
      activity.finish();
    }
  }

  @Override public void onFinish(boolean isException, Object data) {

  }
}
