package com.obmenix.ma.android.events;

/**
 * Carries no data; posted when high-accuracy location updates gave no fix in time.
 */
public class LocationTimeoutEvent {

    /**
     * Otto matches subscribers by type only, so a new empty instance per post is enough.
     */
    public LocationTimeoutEvent() {
    }
}
