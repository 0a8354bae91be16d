package com.brisaren.base.utils;

import com.brisaren.base.prefs.SpUtils;

/**
 * The push client id the push service hands out, kept in the preferences and sent at login.
 */
public class PushTokenStore {
    private static final String KEY_CLIENT_ID = "push_client_id";

    public static void saveToken(String clientId) {
        SpUtils.putString(KEY_CLIENT_ID, clientId);
    }

    public static String getClientId() {
        return SpUtils.getString(KEY_CLIENT_ID, "");
    }
}
