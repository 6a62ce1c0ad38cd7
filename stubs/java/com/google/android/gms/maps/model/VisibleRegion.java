/*
 * Stand-in for Google Maps' VisibleRegion: the top left corner of the map view and the box
 * around the view, as computed by the Projection stand-in; written for this project, not the real
 * library.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    /**
     * Unlike the real class, nearLeft, nearRight and farRight are absent.
     */
    public final LatLng farLeft;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng farLeft, LatLngBounds latLngBounds) {
        this.farLeft = farLeft;
        this.latLngBounds = latLngBounds;
    }
}
