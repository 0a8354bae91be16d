/*
 * Finishes a logout request by clearing the session and going home on both success and failure, so
 * the local logout never depends on the server's answer. No loading indicator or error toast is
 * shown.
 */
package com.brisaren.bizbase.user;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;

import java.io.Serializable;

class LogoutCallback extends ApiCallback<ApiHttpResponse<? extends Serializable>> {
    final String homeTab;

    LogoutCallback(String homeTab) {
        this.homeTab = homeTab;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public boolean isErrorToastEnabled() {
        return false; //不显示toast
    }

    @Override
    public void onFailure(boolean isException, Object data) {
        UserSession.navigateHome(homeTab);
    }

    @Override
    public void onSuccess(ApiHttpResponse<? extends Serializable> response) {
        UserSession.navigateHome(homeTab);
    }
}
