package com.brisaren.mine.person.activity.setting;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.mine.R;

import java.io.Serializable;

class FeedbackResponseCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {

    final FeedbackActivity activity;

    FeedbackResponseCallback(FeedbackActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onBusinessSuccess(ApiHttpResponse<? extends Serializable> response) {
        // The screen closes only on success; onFinish does nothing, so on any other outcome the
        // typed text stays in place.
        activity.showMessage(activity.getString(R.string.submit_success));
        activity.finish();
    }

    @Override
    public void onFinish(boolean isException, Object data) {

    }
}
