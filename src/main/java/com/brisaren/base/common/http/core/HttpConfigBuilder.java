/*
 * Holds the HTTP service's settings as a fluent builder: each setter stores one value and returns
 * the same instance so calls can chain, and the getters read the values back. Only the context is
 * fixed at construction.
 */
package com.brisaren.base.common.http.core;

import android.content.Context;

/**
 * Settings of the HTTP service (timeouts in seconds).
 */
public class HttpConfigBuilder {
    final Context context;
    boolean mockEnabled;
    /**
     * Both timeouts are 60 seconds unless their setters are called, while baseUrl and appKey stay
     * null and mockEnabled false until set.
     */
    int connectTimeout = 60;
    int readTimeout = 60;
    String baseUrl;
    String appKey;

    public HttpConfigBuilder(Context context) {
        this.context = context;
    }

    public HttpConfigBuilder setMockEnabled(boolean mockEnabled) {
        this.mockEnabled = mockEnabled;
        return this;
    }

    public HttpConfigBuilder setConnectTimeout(int seconds) {
        this.connectTimeout = seconds;
        return this;
    }

    public HttpConfigBuilder setReadTimeout(int seconds) {
        this.readTimeout = seconds;
        return this;
    }

    public HttpConfigBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpConfigBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public boolean isMockEnabled() {
        return mockEnabled;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAppKey() {
        return appKey;
    }
}
