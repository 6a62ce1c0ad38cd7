/*
 * Checks the results of a runtime permission request and reports each granted or denied location,
 * camera or storage permission to an EventTracker.
 */
package com.obmenix.ma.android.util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.obmenix.ma.android.analytics.EventTracker;

public class PermissionUtil {
    public static boolean verifyPermissions(int[] grantResults, String[] permissions, EventTracker eventTracker) {
        // Android delivers empty results when the request is interrupted, so that counts as not
        // granted.
        if (grantResults.length == 0) return false;

        boolean retVal = true;

        String permissionName;

        //Check all requested permissions are granted or not
        for (int i = 0; grantResults.length > i; i++) {
            // The loop does not stop at a denial so every result is reported; permissions must be
            // at least as long as grantResults and index-aligned with it.
            permissionName = permissions[i];

            //If permission is denied
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                retVal = false;
                sendPermissionDeniedFirebaseAnalytics(eventTracker, permissionName);
            } else {
                sendPermissionGrantedFirebaseAnalytics(eventTracker, permissionName);
            }

        }
        return retVal;
    }

    private static void sendPermissionGrantedFirebaseAnalytics(EventTracker eventTracker, String permissionName) {
        // Permissions other than these three are not tracked; a null name makes the String switch
        // throw NullPointerException.
        switch (permissionName) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                eventTracker.trackGrantedPermissionFineLocation();
                break;
            case Manifest.permission.CAMERA:
                eventTracker.trackGrantedPermissionCamera();
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                eventTracker.trackGrantedPermissionWriteStorage();
                break;
        }
    }

    private static void sendPermissionDeniedFirebaseAnalytics(EventTracker eventTracker, String permissionName) {
        switch (permissionName) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                eventTracker.trackDeniedPermissionFineLocation();
                break;
            case Manifest.permission.CAMERA:
                eventTracker.trackDeniedPermissionCamera();
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                eventTracker.trackDeniedPermissionWriteStorage();
                break;
        }
    }
}
