/*
 * Each helper fetches the context's default shared preferences afresh, so it reads and writes the
 * same file as other code that uses PreferenceManager's default preferences.
 */
package com.obmenix.ma.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the app's default shared preferences.
 */
public class PrefsUtil {

    /**
     * A null value removes the key.
     */
    public static void putString(String key, String value, Context context) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put already returns the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue, Context context) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
