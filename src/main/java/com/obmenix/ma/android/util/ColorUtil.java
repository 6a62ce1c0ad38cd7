/*
 * Parses a color string with Android's Color.parseColor, returning the given default for null or
 * unparsable input and reporting unparsable strings through SentryUtil.sendInfoEvent.
 */
package com.obmenix.ma.android.util;

import android.graphics.Color;

public class ColorUtil {
    public static int parseColor(String rawColorString, int defaultColor) {
        int color = defaultColor;
        if (rawColorString != null)
            try {
                color = Color.parseColor(rawColorString);
            }
            catch (IllegalArgumentException e) {
                SentryUtil.sendInfoEvent("invalid color string: "+ rawColorString);
            }
        return color;
    }
}
