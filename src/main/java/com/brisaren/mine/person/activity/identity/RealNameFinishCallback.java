/*
 * Closes RealNameCertifiedActivity once a request reports business success with a non-null
 * response. onFinish does nothing, so a failed request leaves the screen open.
 */
package com.brisaren.mine.person.activity.identity;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class RealNameFinishCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final RealNameCertifiedActivity activity;

    RealNameFinishCallback(RealNameCertifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean isException, Object data) {

        // 请求失败
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> response) {

        // 请求成功
        if(response != null) {

            activity.finish();
        }
    }
}
