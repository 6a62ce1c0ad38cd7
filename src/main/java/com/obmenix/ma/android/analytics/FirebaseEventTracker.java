/*
 * Logs each analytics event by calling logEvent on the FirebaseAnalytics instance given to the
 * constructor, using a fixed event name per method. Every method passes a null parameter bundle,
 * so events carry only their name and no extra data. Callers use it through the EventTracker
 * interface, and the class keeps no other state.
 */
package com.obmenix.ma.android.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventTracker implements EventTracker {

    /**
     * Held for the tracker's lifetime and used by every method, so a null passed to the
     * constructor makes the first tracking call throw NullPointerException.
     */
    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseEventTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void trackReportCancelledEvent() {
        // A null bundle logs the event with its name alone; to attach data, a method would have to
        // build and pass a Bundle here.
        firebaseAnalytics.logEvent("report_cancelled", null);
    }

    @Override
    public void trackReportGeocodedEvent() {
        // The event recorded for this method is named report_use_current_latlng, so analytics
        // queries must look for that string rather than anything matching the method name.
        firebaseAnalytics.logEvent("report_use_current_latlng", null);
    }

    @Override
    public void trackUserInputAddressEvent() {
        firebaseAnalytics.logEvent("report_use_address", null);
    }

    @Override
    public void trackReportLatLngFromImageEvent() {
        firebaseAnalytics.logEvent("report_use_photo_latlng", null);   }

    @Override
    public void trackReportSelectCameraImage() {
        firebaseAnalytics.logEvent("report_select_camera_image", null);
    }

    @Override
    public void trackReportSelectGalleryImage() {
        firebaseAnalytics.logEvent("report_select_gallery_image", null);
    }

    @Override
    public void trackReportDuplicateIssueFollow() {
        firebaseAnalytics.logEvent("report_follow_duplicate", null);
    }

    @Override
    public void trackDeniedPermissionCamera() {
        firebaseAnalytics.logEvent("permission_denied_camera", null);
    }

    @Override
    public void trackDeniedPermissionWriteStorage() {
        firebaseAnalytics.logEvent("permission_denied_write_storage", null);
    }

    @Override
    public void trackDeniedPermissionFineLocation() {
        firebaseAnalytics.logEvent("permission_denied_fine_location", null);
    }

    @Override
    public void trackGrantedPermissionCamera() {
        firebaseAnalytics.logEvent("permission_granted_camera", null);
    }

    @Override
    public void trackReportDuplicateIssuesOffered() {
        firebaseAnalytics.logEvent("report_duplicate_offered", null);
    }

    @Override
    public void trackGrantedPermissionWriteStorage() {
        firebaseAnalytics.logEvent("permission_granted_write_storage", null);
    }

    @Override
    public void trackGrantedPermissionFineLocation() {
        firebaseAnalytics.logEvent("permission_granted_fine_location", null);
    }

    @Override
    public void trackMobileButtonClick() {
        firebaseAnalytics.logEvent("mobile_button_click", null);
    }

    @Override
    public void trackShareAfterVote() {
        firebaseAnalytics.logEvent("issue_detail_share_after_vote", null);
    }

}
