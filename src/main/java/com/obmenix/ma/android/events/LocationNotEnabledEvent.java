package com.obmenix.ma.android.events;

/**
 * Carries no data; posted when location updates are asked for while the device's location is
 * switched off.
 */
public class LocationNotEnabledEvent {

    /**
     * Otto matches subscribers by type only, so a new empty instance per post is enough.
     */
    public LocationNotEnabledEvent() {
    }
}
