/*
 * Static wrapper around one SharedPreferences file named after the package and bound by init. The
 * getters catch every exception, including an uninitialised store or a value stored under another
 * type, and return the default. The setters commit synchronously and throw NullPointerException if
 * init has not run.
 */
package com.brisaren.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    /**
     * Null until init runs; each call to init replaces it.
     */
    private static SharedPreferences sp;

    /**
     * Binds to the preferences of the application being created (once per process on a device; a
     * test host creates a fresh application, and its preferences, for each test).
     */
    public static void init(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * A null key or value is ignored instead of stored; this is the only setter that is
     * synchronized.
     */
    public synchronized static void putString(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit blocks until the write finishes and returns whether it succeeded, and that result
        // is ignored here.
        editor.commit();
    }

    /**
     * A value stored under the key with another type raises ClassCastException, so def is
     * returned.
     */
    public static boolean getBoolean(String key, boolean def) {
        try {
            return sp.getBoolean(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static int getInt(String key, int def) {
        try {
            return sp.getInt(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static String getString(String key, String defValue) {
        try {
            return sp.getString(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static long getLong(String key, long defValue) {
        try {
            return sp.getLong(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
