/*
 * Handles the reply to an account-unregister request. On business success with a non-null
 * response, it navigates the owning activity through UserSession using the shown label. onFinish
 * does nothing.
 */
package com.brisaren.mine.person.activity.setting;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.user.UserSession;

import java.io.Serializable;

class UnRegisterAccountCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final UnRegisterAccountActivity activity;

    UnRegisterAccountCallback(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable>response) {
        // A null response is ignored, so the screen stays where it is.
        if (null != response){
            UserSession.navigateTo(activity, "我的");
        }
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
