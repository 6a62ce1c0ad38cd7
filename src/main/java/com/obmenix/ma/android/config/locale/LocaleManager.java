package com.obmenix.ma.android.config.locale;

import android.content.Context;

/**
 * The language the server should answer in.
 */
public class LocaleManager {

    /**
     * The language of the app's current configuration as a BCP 47 tag, e.g. "en-US", as sent in
     * the Accept-Language header.
     */
    public static String getLanguage(Context context) {
        // toLanguageTag uses hyphens, e.g. "en-US", where Locale.toString gives "en_US".
        return context.getResources().getConfiguration().locale.toLanguageTag();
    }
}
