/*
 * Stand-in for Google Maps' CameraUpdateFactory: builds the camera changes the GoogleMap stand-in
 * applies; written for this project, not the real library.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, map) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, map) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((current, map) -> cameraPosition);
    }

    /**
     * Centres the bounds in the map view, less padding pixels on every side, at the greatest zoom
     * that shows them whole; bearing and tilt go back to 0.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, map) -> {
            double world = Projection.worldSize(0, map.density());
            double west = Projection.worldX(bounds.southwest.longitude, world);
            double east = Projection.worldX(bounds.northeast.longitude, world);
            if (east < west) {
                east += world;
            }
            double north = Projection.worldY(bounds.northeast.latitude, world);
            double south = Projection.worldY(bounds.southwest.latitude, world);
            double zoomX = log2((map.viewportWidth() - 2 * padding) / (east - west));
            double zoomY = log2((map.viewportHeight() - 2 * padding) / (south - north));
            LatLng center = new LatLng(Projection.latitudeAt((north + south) / 2, world),
                    Projection.longitudeAt((west + east) / 2, world));
            return new CameraPosition(center, (float) Math.min(zoomX, zoomY), 0, 0);
        });
    }

    /** Used by the zoom buttons of the map placeholder. */
    static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((current, map) ->
                new CameraPosition(current.target, current.zoom + amount, current.tilt, current.bearing));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
