package com.obmenix.ma.android.events;

import com.google.android.gms.maps.model.LatLng;

/**
 * Posted for each position fix while high-accuracy location updates are active.
 */
public class LocationUpdateEvent {
    /**
     * The app bus delivers this on the main thread, even when it was posted from a location
     * callback thread.
     */
    private final LatLng latLng;

    public LocationUpdateEvent(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
