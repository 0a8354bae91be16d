/*
 * Tells PersonCareerIdentityCertificationActivity to show its submit-success message once the
 * request succeeds. The response body is typed as any Serializable and is never read.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class CareerIdentityCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final PersonCareerIdentityCertificationActivity activity;

    CareerIdentityCallback(PersonCareerIdentityCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> response) {
        // Only a null response is ignored; null content still counts as success.
        if (response != null) {
            activity.showSubmitSuccess();
        }
    }

}
