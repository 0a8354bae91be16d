/*
 * Relays the outcome of a news-report request to a NewsReportCallback, which may be null. Loading
 * display is off and the error toast is on.
 */
package com.brisaren.bizbase.social.action;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class NewsReportResponseHandler extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final NewsReporter.NewsReportCallback callback;

    NewsReportResponseHandler(NewsReporter.NewsReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public boolean isErrorToastEnabled() {
        return true;
    }

    @Override
    public void onError(boolean isException, Object data) {
        if (callback != null) {
            callback.onFailure();
        }

    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        // The response content is ignored; only the fact of success reaches the callback.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
