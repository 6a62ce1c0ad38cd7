package com.obmenix.ma.android;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The application Robolectric creates for every test (it picks "Test" + the manifest's
 * application class by name): the app itself, plus one step for the test JVM.
 *
 * Google Play services reads the app's "com.google.android.gms.version" meta-data once per
 * process and keeps it, through the first Context it was given. On a device the process has one
 * Application; here each test gets a new one in the same JVM, so a client connecting on Play
 * services' background thread after a test ended read it from a torn-down app, kept 0, and from
 * then on every connection attempt (the main screen's location client) threw "A required
 * meta-data tag ... does not exist" into whichever test ran next. Asking once here, in a live
 * app, keeps the real value for the JVM's lifetime. (Play services is absent here, so no client
 * connects either way.)
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The result is not used. The call is made only so the meta-data is read while this
        // application is live, after super.onCreate() has set it up.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
    }
}
