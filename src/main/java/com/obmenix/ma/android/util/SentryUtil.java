/*
 * Static info and error event calls, each taking an optional message string.
 */
package com.obmenix.ma.android.util;

public class SentryUtil {

    public static void sendInfoEvent(String message) {
    }
    public static void sendInfoEvent() {
    }
    public static void sendErrorEvent(String message) {
    }
    public static void sendErrorEvent() {
    }
}
