/*
 * Receives the splash-image API result. On a usable response it caches the image through
 * SplashImageLoader and then passes the content to the optional listener.
 */
package com.brisaren.bizbase.splash;

import com.brisaren.base.mapi.ApiCallback;
import com.brisaren.base.mapi.ApiHttpResponse;
import com.brisaren.bizbase.appinit.mapi.SplashImageResponse;

class SplashImageCallback extends ApiCallback<ApiHttpResponse<SplashImageResponse>> {

    final SplashImageLoader.SplashImageListener listener;

    SplashImageCallback(SplashImageLoader.SplashImageListener l) {
        listener = l;
    }

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public void onSuccess(ApiHttpResponse<SplashImageResponse> response) {
        // A null response or content causes no caching and no listener call.
        if (response != null && response.getContent() != null) {
            // Caching starts before the listener runs and continues in the background.
            SplashImageLoader.cacheImage(response.getContent().getImgUrl());
            if (listener != null) {
                listener.onLoaded(response.getContent());
            }
        }
    }

    @Override
    public void onFailure(boolean isException, Object data) {

    }
}
