/*
 * Serializable holder for the analytics app key and common parameters; UmengAnalytics.init passes
 * the key to the SDK and attaches the parameters to events.
 */
package com.brisaren.base.monitor.umeng;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Map;

public class UMConfigInfo implements Serializable {

    /**
     * The App key.
     */
    private String appKey;
    private Map<String, String> commonParameter;

    public String getAppKey() {
        return appKey;
    }

    public Map<String, String> getCommonParameter() {
        return commonParameter;
    }

    public void setAppKey(@NonNull String appKey) {
        this.appKey = appKey;
    }

    /**
     * Stored by reference, so later changes to the caller's map show up in the parameters added to
     * events.
     */
    public void setCommonParameter(Map<String, String> commonParameter) {
        this.commonParameter = commonParameter;
    }

    public UMConfigInfo() {
    }

    public UMConfigInfo(String appKey) {
        this.setAppKey(appKey);
    }

    public UMConfigInfo(String appKey, Map<String, String> commonParameter) {
        this.setAppKey(appKey);
        this.setCommonParameter(commonParameter);
    }
}
