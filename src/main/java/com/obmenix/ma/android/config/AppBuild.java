package com.obmenix.ma.android.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * Build and environment facts sent to the server or used to pick the OAuth client.
 */
public class AppBuild {

    /**
     * The server environments. The environment in use follows from the host of the base URL
     * (see {@link UrlConfig}); any other host, such as a local server set in the developer
     * console, counts as TEST.
     */
    public enum ENVIRONMENT {
        INT("int.obmenix.com"),
        PROD("obmenix.com"),
        /**
         * TEST has no host, so the loop never matches it. It is only the fallback.
         */
        TEST(null);

        private final String host;

        ENVIRONMENT(String host) {
            this.host = host;
        }

        public String getHost() {
            return host;
        }

        /**
         * The form AuthManagerImpl switches on, e.g. "ENVIRONMENT.PROD".
         */
        @Override
        public String toString() {
            return "ENVIRONMENT." + name();
        }
    }

    /**
     * The environment of the current base URL, as "ENVIRONMENT.INT", "ENVIRONMENT.PROD" or
     * "ENVIRONMENT.TEST".
     */
    public static String getHostname(Context context) {
        String host = Uri.parse(UrlConfig.getBaseUrl(context)).getHost();
        for (ENVIRONMENT environment : ENVIRONMENT.values()) {
            // The host matches exactly, so a subdomain of obmenix.com other than int counts as
            // TEST. A URL without a host also gives TEST.
            if (environment.getHost() != null && environment.getHost().equals(host)) {
                return environment.toString();
            }
        }
        return ENVIRONMENT.TEST.toString();
    }

    /**
     * For example "com.obmenix.richlandcountywow.app/4.4.14.4468 (Android 9; Pixel 3)".
     */
    public static String getUserAgent(Context context) {
        return getPackageName(context) + "/" + getVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            // Flags of 0 are enough because only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
