package com.obmenix.ma.android.constants;

import com.google.android.gms.maps.model.LatLng;

/**
 * Fixed positions used when no place or device location is known yet.
 */
public class LocationConstants {
    /**
     * Geographic centre of the contiguous United States, near Lebanon, Kansas.
     */
    public static final LatLng US_CENTER_LATLNG = new LatLng(39.8283, -98.5795);

    /**
     * Town centre of New Haven, Connecticut.
     */
    public static final LatLng NEW_HAVEN_LATLNG = new LatLng(41.3083, -72.9279);
}
