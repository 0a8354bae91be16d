package com.brisaren.base.evnconfig;

import com.brisaren.base.prefs.SpUtils;

/**
 * The server environment the app talks to. The current one is kept in prefs (written at once, since
 * the app exits right after a switch). The API base URL comes from configuration: the system
 * property "bc.mapi.url" when set, else the environment's configured URL.
 */
public class EnvConfig {
    private static final String KEY_ENVIRONMENT = "env_setting";
    private static final String PROPERTY_MAPI_URL = "bc.mapi.url";
    private static final String PROPERTY_DEBUG = "bc.debug";

    public enum EnvSetting {
        Product("https://mapi.appsite.example/", "product_app_key"),
        Test("https://mapi-test.appsite.example/", "test_app_key");

        final String mapiUrl;
        final String appKey;

        EnvSetting(String mapiUrl, String appKey) {
            this.mapiUrl = mapiUrl;
            this.appKey = appKey;
        }
    }

    public static EnvSetting getEnvironment() {
        String name = SpUtils.getString(KEY_ENVIRONMENT, EnvSetting.Product.name());
        for (EnvSetting env : EnvSetting.values()) {
            if (env.name().equals(name)) {
                return env;
            }
        }
        return EnvSetting.Product;
    }

    public static void setEnvironment(EnvSetting env) {
        SpUtils.putString(KEY_ENVIRONMENT, env.name());
    }

    /** The API base URL, ending with "/" (actions are "v1/..."). */
    public static String getMapiUrl() {
        String url = System.getProperty(PROPERTY_MAPI_URL);
        return url != null && !url.isEmpty() ? url : getEnvironment().mapiUrl;
    }

    public static String getAppKey() {
        return getEnvironment().appKey;
    }

    /** The test/debug switch: on when the system property "bc.debug" is "true". */
    public static boolean isMockEnabled() {
        return Boolean.getBoolean(PROPERTY_DEBUG);
    }
}
