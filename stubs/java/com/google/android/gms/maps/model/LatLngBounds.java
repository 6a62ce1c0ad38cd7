/*
 * Stand-in for Google Maps' LatLngBounds: a plain latitude/longitude box written for this
 * project, not the real library. A box whose southwest longitude is east of its northeast
 * longitude crosses the 180th meridian.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * No check here, unlike the real constructor, which throws when the southwest latitude is
     * above the northeast latitude.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        return southwest.latitude <= point.latitude && point.latitude <= northeast.latitude
                && containsLongitude(southwest.longitude, northeast.longitude, point.longitude);
    }

    private static boolean containsLongitude(double west, double east, double lng) {
        if (west <= east) {
            return west <= lng && lng <= east;
        }
        return west <= lng || lng <= east;
    }

    /** How far the west edge must move west to reach lng. */
    private static double degreesWestOf(double west, double lng) {
        return ((west - lng) % 360.0 + 360.0) % 360.0;
    }

    /** How far the east edge must move east to reach lng. */
    private static double degreesEastOf(double east, double lng) {
        return ((lng - east) % 360.0 + 360.0) % 360.0;
    }

    /** The smallest box holding the included points; longitude grows toward the nearer side. */
    public static final class Builder {

        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            if (Double.isNaN(west)) {
                west = point.longitude;
                east = point.longitude;
            } else if (!containsLongitude(west, east, point.longitude)) {
                if (degreesWestOf(west, point.longitude) < degreesEastOf(east, point.longitude)) {
                    west = point.longitude;
                } else {
                    east = point.longitude;
                }
            }
            return this;
        }

        /**
         * With no points included this still builds a box; the real builder throws
         * IllegalStateException.
         */
        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
