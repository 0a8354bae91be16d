package com.brisaren.base.common.http.core;

import com.brisaren.base.common.utils.common.http.HttpService;

/**
 * Builds the app's HTTP service and sends requests through it.
 */
public class CommonApiHelper {

    private static HttpService service;

    public static HttpService create(HttpConfigBuilder builder) {
        service = new HttpService(builder);
        return service;
    }

    public static <T> void sendRequest(CommonHttpRequest request, HttpCallback<T> callback) {
        service.execute(request, callback);
    }
}
