/*
 * Stand-in for Google Maps' Projection: converts between the map view's pixels and LatLng on a
 * flat Web Mercator world of 256 dp at zoom 0 (doubling per zoom level) centred on the camera
 * target; bearing and tilt are not applied. Written for this project, not the real library.
 */
package com.google.android.gms.maps;

import android.graphics.PointF;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    /** Latitude where the square Mercator world ends. */
    private static final double MAX_LATITUDE = 85.05112878;

    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.worldSize = worldSize(camera.zoom, density);
        this.centerX = worldX(camera.target.longitude, worldSize);
        this.centerY = worldY(camera.target.latitude, worldSize);
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreen(0, height);
        LatLng farLeft = fromScreen(0, 0);
        LatLng farRight = fromScreen(width, 0);
        LatLngBounds bounds;
        if (width >= worldSize) {
            // The whole width of the world is in view.
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, -180.0),
                    new LatLng(farRight.latitude, 179.999999));
        } else {
            bounds = new LatLngBounds(nearLeft, farRight);
        }
        return new VisibleRegion(farLeft, bounds);
    }

    /**
     * Package-private, taking floats and returning PointF; the real Projection exposes public
     * fromScreenLocation(Point) and toScreenLocation(LatLng) instead.
     */
    LatLng fromScreen(float x, float y) {
        double wx = centerX + (x - width / 2.0);
        double wy = centerY + (y - height / 2.0);
        return new LatLng(latitudeAt(wy, worldSize), longitudeAt(wx, worldSize));
    }

    /** The point on screen, taking the copy of the world nearest the camera target. */
    PointF toScreen(LatLng latLng) {
        double dx = worldX(latLng.longitude, worldSize) - centerX;
        dx = ((dx + worldSize / 2) % worldSize + worldSize) % worldSize - worldSize / 2;
        double dy = worldY(latLng.latitude, worldSize) - centerY;
        return new PointF((float) (width / 2.0 + dx), (float) (height / 2.0 + dy));
    }

    private static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    private static double longitudeAt(double x, double worldSize) {
        return x / worldSize * 360.0 - 180.0;
    }

    private static double latitudeAt(double y, double worldSize) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
    }
}
