/*
 * Stand-in for Firebase Crash Reporting, written for this project, not the real library: log
 * lines go to logcat and are reported nowhere.
 */
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {

    private FirebaseCrash() {
    }

    public static void logcat(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
