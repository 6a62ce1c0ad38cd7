package com.obmenix.ma.android.net.response.mobileappconfigs;

/**
 * The organization running the app and its default location: a place name and its point. Both
 * location fields stay null when the organization has none.
 */
public class Organization {

    /**
     * Field names must match the JSON keys, since Gson maps them by name.
     */
    private String name;

    private String defaultLocation;

    private LocationPoint defaultLocationPoint;

    public String getName() {
        return name;
    }

    public String getDefaultLocation() {
        return defaultLocation;
    }

    public LocationPoint getDefaultLocationPoint() {
        return defaultLocationPoint;
    }

    public static class LocationPoint {

        /**
         * Primitive doubles: a coordinate missing from the JSON reads as 0.0, not null.
         */
        private double latitude;

        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
