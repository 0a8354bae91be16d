/*
 * Supplies fixed configuration strings through static getters, each returning a constant literal.
 */
package com.brisaren.base.config;

public class ConfigKeys {

    public static String getPlaceholder() {
        return "";
    }

    public static String getSecretKey() {
        return "YOUR_SECRET_KEY";
    }

    public static String getTencentAppId() {
        return "YOUR_TENCENT_APP_ID";
    }
}
