/*
 * Stand-in for Google Maps' CameraUpdateFactory: builds the camera changes the GoogleMap stand-in
 * applies; written for this project, not the real library.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(current -> new CameraPosition(latLng, current.zoom));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(current -> new CameraPosition(latLng, zoom));
    }

    /** Used by the zoom buttons of the map placeholder. */
    static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate(current -> new CameraPosition(current.target, current.zoom + amount));
    }
}
