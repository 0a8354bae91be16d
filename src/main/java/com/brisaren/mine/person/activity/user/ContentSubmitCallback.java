/*
 * Handles the server reply to a content submission from UserInputContentActivity. On business
 * success it stores the submitted text as the session user name when the activity's inputType is
 * 3, then closes the activity. onFinish does nothing.
 */
package com.brisaren.mine.person.activity.user;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.user.UserSession;

import java.io.Serializable;

class ContentSubmitCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final UserInputContentActivity activity;
    final String content;

    ContentSubmitCallback(UserInputContentActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> response)
    {
        if (activity.inputType == 3)
        {
            UserSession.setUserName(content);
        }

        activity.finish();
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
