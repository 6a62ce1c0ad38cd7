package com.obmenix.ma.android.androidsdk;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public class APIUtil {

    public static boolean hasJellyBean() {
        // JELLY_BEAN is API level 16, so this is true on 16 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
