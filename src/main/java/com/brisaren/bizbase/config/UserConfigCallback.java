/*
 * Handles the configuration request result. Success with content stores it through
 * UserConfigLoader.cacheResponse, and both success and failure then notify the optional listener,
 * so the listener learns only that loading ended, not whether it worked.
 */
package com.brisaren.bizbase.config;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.config.mapi.UserConfigResponse;

class UserConfigCallback extends ApiCallback<ApiHttpResponse<UserConfigResponse>> {
    final UserConfigLoader.ConfigLoadListener listener;
    final boolean showProgress;

    UserConfigCallback(UserConfigLoader.ConfigLoadListener listener, boolean showProgress) {
        this.listener = listener;
        this.showProgress = showProgress;
    }

    @Override
    public boolean isLoadingEnabled() {
        return showProgress;
    }

    /**
     * Failures stay silent to the user, and the loading indicator follows the showProgress flag.
     */
    @Override
    public boolean isErrorToastEnabled() {
        return false;
    }

    @Override
    public void onFailure(boolean isException, Object data) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onSuccess(ApiHttpResponse<UserConfigResponse> response) {
        UserConfigResponse result = response.getContent();
        if(result != null){
            UserConfigLoader.cacheResponse(result);
        }
        if (listener != null) {
            listener.onComplete();
        }

    }
}
