package com.obmenix.ma.android.events;

/**
 * Carries no data; posted on the bus once the user has logged out.
 */
public class LogoutEvent {

    /**
     * Otto matches subscribers by type only, so a new empty instance per post is enough.
     */
    public LogoutEvent() {
    }
}
