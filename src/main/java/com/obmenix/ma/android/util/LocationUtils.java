/*
 * Converts between Location and LatLng, measures distances in meters through Location.distanceTo,
 * and builds a square LatLngBounds around a point, by default reaching 8000 meters from the center
 * to each side.
 */
package com.obmenix.ma.android.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

public class LocationUtils {

    public static final int PlaceEpsilon = 10;
    private static final int RADIUS = 8000;

    public static LatLng latLng(Location location) {
        if (location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
        return null;
    }

    public static Location location(LatLng latlng) {
        // Fixed "gps" provider; a null latlng throws NullPointerException.
        Location result = new Location("gps");
        result.setLatitude(latlng.latitude);
        result.setLongitude(latlng.longitude);
        return result;
    }

    public static float distanceBetween(Location loc1, Location loc2) {
        return loc1.distanceTo(loc2);
    }
    public static float distanceBetween(LatLng latLng1, LatLng latLng2) {
        return distanceBetween(location(latLng1), location(latLng2));
    }

    public static boolean within(LatLng latLng1, LatLng latLng2, double epsilonInMeters) {
        // Strictly less than: points exactly epsilonInMeters apart are not within.
        return distanceBetween(latLng1, latLng2) < epsilonInMeters;
    }
    public static boolean within(Location loc1, Location loc2, double epsilonInMeters) {
        return distanceBetween(loc1, loc2) < epsilonInMeters;
    }

    public static LatLngBounds buildBounds(LatLng location) {
        return buildBounds(location, RADIUS);
    }
    public static LatLngBounds buildBounds(LatLng location, int radius) {
        LatLngBounds latlngBounds = null;
        // A null location yields null bounds.
        if (location != null) {
            // Offsetting radius times the square root of 2 along the diagonals at 225 and 45
            // degrees puts the corners radius meters south and west, and north and east, of the
            // center; 8000 gives about 11314 meters along each diagonal.
            LatLng sw_side = SphericalUtil.computeOffset(location, radius * Math.sqrt(2.0), 225);
            LatLng ne_side = SphericalUtil.computeOffset(location, radius * Math.sqrt(2.0), 45);
            latlngBounds = new LatLngBounds.Builder().include(sw_side).include(ne_side).build();
        }
        return latlngBounds;
    }

}
