package com.obmenix.ma.android.analytics;

/**
 * Tracks analytics events.
 * <p>
 * To add a new Event, define a method in this interface and
 * add an implementation for it in the implementing class(es)
 */
public interface EventTracker {

    /**
     * Each method logs one fixed event with no parameters; the event name lives in the
     * implementation, so renaming a method does not change what is recorded.
     */
    void trackReportCancelledEvent();

    void trackReportGeocodedEvent();

    void trackUserInputAddressEvent();

    void trackReportLatLngFromImageEvent();

    void trackReportSelectCameraImage();

    void trackReportSelectGalleryImage();

    void trackReportDuplicateIssueFollow();

    void trackReportDuplicateIssuesOffered();

    void trackDeniedPermissionCamera();

    void trackDeniedPermissionWriteStorage();

    void trackDeniedPermissionFineLocation();

    void trackGrantedPermissionWriteStorage();

    void trackGrantedPermissionCamera();

    void trackGrantedPermissionFineLocation();

    void trackMobileButtonClick();

    void trackShareAfterVote();

}
