/*
 * Generic null fallbacks: a value or its default, or the first non-null of several items, else the
 * default.
 */
package com.obmenix.ma.android.util;

public class ObjectUtil {
    public static <T> T valueOrDefault(T value, T defaultValue) {
        return value!= null?value:defaultValue;
    }
    public static <T> T firstNonNullOrDefault(T defaultValue, T... items) {
        for (T val : items)
            if (val != null)
                return val;
        return defaultValue;
    }
}
