package com.obmenix.ma.android.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.obmenix.ma.android.util.StringUtils;

/**
 * The server the app talks to. By default the production server; a custom server saved from
 * the developer console on the About screen replaces it (for example a local test server).
 */
public class UrlConfig {

    /**
     * This is the preferences file name. CUSTOM_SERVER is the key inside it.
     */
    private static final String URL_CONFIG_PREF = "Pref:url_config";
    private static final String CUSTOM_SERVER = "Pref:custom_server";

    /**
     * The API base URL, always ending with "/", e.g. "https://obmenix.com/".
     */
    public static String getBaseUrl(Context context) {
        String customServer = getPreferences(context).getString(CUSTOM_SERVER, null);
        if (customServer != null) {
            return customServer.endsWith("/") ? customServer : customServer + "/";
        }
        // The default host comes from ENVIRONMENT.PROD, so getHostname reports PROD for it.
        return "https://" + AppBuild.ENVIRONMENT.PROD.getHost() + "/";
    }

    /**
     * The web address of an issue without its id, e.g. "https://obmenix.com/issues/".
     */
    public static String getIssueShareUrl(Context context) {
        return getBaseUrl(context) + "issues/";
    }

    /**
     * Saves the server to use from now on, e.g. "http://localhost:8080"; a blank or null value
     * goes back to the default server. The network graph must be rebuilt to use it
     * (MyApplication.buildComponents).
     */
    public static void setCustomServer(Context context, @Nullable String serverUrl) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (StringUtils.isBlank(serverUrl)) {
            editor.remove(CUSTOM_SERVER);
        } else {
            // The value is stored trimmed, so surrounding spaces never reach the URL.
            editor.putString(CUSTOM_SERVER, serverUrl.trim());
        }
        // apply writes to disk in the background, but getBaseUrl in this process sees the new
        // value at once.
        editor.apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(URL_CONFIG_PREF, Context.MODE_PRIVATE);
    }
}
