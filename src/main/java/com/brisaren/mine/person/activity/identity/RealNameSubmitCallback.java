/*
 * Calls the activity's onSubmitSuccess when real-name submission reports business success with a
 * non-null response. onFinish is empty, so a failed submission gets no reaction from this
 * callback.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class RealNameSubmitCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final PersonRealNameCertificationActivity activity;

    RealNameSubmitCallback(PersonRealNameCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {

        // 提交失败
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> response) {

        // 提交成功
        if(response != null) {
            activity.onSubmitSuccess();
        }
    }
}
