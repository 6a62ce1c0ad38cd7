/*
 * Stand-in for Google Maps' GoogleMap: a plain map model written for this project, not the real
 * library. It keeps the camera, markers, listeners and my-location state, shows them on the
 * placeholder view of the SupportMapFragment stand-in (no tiles are drawn) and calls the
 * listeners back: a camera change takes effect at once and then, on the main looper, reports
 * camera move, the animation callback's onFinish and camera idle; a change made before that
 * reports onCancel to the earlier callback. Projection uses the view's size (the display's before
 * the first layout).
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2;
    static final float MAX_ZOOM = 21;

    public interface CancelableCallback {

        void onFinish();

        void onCancel();
    }

    public interface OnMarkerClickListener {

        /**
         * Returns true when handled; otherwise the map shows the marker's info window and centres
         * on it.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {

        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraMoveListener {

        void onCameraMove();
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);
    }

    private final Context context;
    private final MapPlaceholderView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private Runnable cameraSettled;
    private CancelableCallback pendingCallback;
    private boolean destroyed;

    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapClickListener mapClickListener;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void onMarkerChanged(Marker marker) {
            if (marker.isInfoWindowShown()) {
                // One info window at a time.
                for (Marker other : new ArrayList<>(markers)) {
                    if (other != marker) {
                        other.hideInfoWindow();
                    }
                }
            }
            redraw();
        }

        @Override
        public void onMarkerRemoved(Marker marker) {
            markers.remove(marker);
            redraw();
        }
    };

    private final LocationSource.OnLocationChangedListener locationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    redraw();
                }
            };

    GoogleMap(Context context, GoogleMapOptions options, MapPlaceholderView view) {
        this.context = context;
        this.view = view;
        this.uiSettings = new UiSettings(this, options);
        this.camera = clampZoom(options.camera != null ? options.camera
                : new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0));
        view.setMap(this);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    /**
     * The duration is not played out: the camera jumps and the callbacks follow on the main
     * looper.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerOwner, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        redraw();
    }

    public Projection getProjection() {
        return new Projection(camera, viewportWidth(), viewportHeight(), density());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * While my-location is enabled the source is active and its positions are shown as a dot.
     */
    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(locationListener);
        }
    }

    /**
     * Enabling needs the fine or coarse location permission, else a SecurityException is thrown.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(locationListener);
            } else {
                locationSource.deactivate();
            }
        }
        if (!enabled) {
            myLocation = null;
        }
        redraw();
    }

    private void changeCamera(CameraUpdate update, CancelableCallback callback) {
        cancelSettling();
        camera = clampZoom(update.change.apply(camera, this));
        redraw();
        pendingCallback = callback;
        cameraSettled = new Runnable() {
            @Override
            public void run() {
                cameraSettled = null;
                CancelableCallback finished = pendingCallback;
                pendingCallback = null;
                if (cameraMoveListener != null) {
                    cameraMoveListener.onCameraMove();
                }
                if (finished != null) {
                    finished.onFinish();
                }
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            }
        };
        handler.post(cameraSettled);
    }

    private static CameraPosition clampZoom(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        return zoom == position.zoom ? position
                : new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    }

    // What the placeholder view reads and reports.

    List<Marker> markers() {
        return markers;
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    Location myLocation() {
        return myLocation;
    }

    int viewportWidth() {
        int width = view.getWidth();
        return width > 0 ? width : context.getResources().getDisplayMetrics().widthPixels;
    }

    int viewportHeight() {
        int height = view.getHeight();
        return height > 0 ? height : context.getResources().getDisplayMetrics().heightPixels;
    }

    float density() {
        return context.getResources().getDisplayMetrics().density;
    }

    void redraw() {
        if (!destroyed) {
            view.redraw();
        }
    }

    /** Like a loaded map, reports camera idle once the view has its size. */
    void onFirstLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    boolean handlesTouches() {
        return uiSettings.isScrollGesturesEnabled() || mapClickListener != null;
    }

    void onMapTapped(float x, float y) {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.hideInfoWindow();
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreen(x, y));
        }
    }

    /** The view was dragged by dx, dy pixels: the camera target follows. */
    void onDragged(float dx, float dy) {
        LatLng target = getProjection().fromScreen(viewportWidth() / 2f - dx, viewportHeight() / 2f - dy);
        cancelSettling();
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        redraw();
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
    }

    void onDragEnded() {
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /** Drops the callbacks of a camera change not yet reported; its callback gets onCancel. */
    private void cancelSettling() {
        if (cameraSettled != null) {
            handler.removeCallbacks(cameraSettled);
            cameraSettled = null;
            CancelableCallback interrupted = pendingCallback;
            pendingCallback = null;
            if (interrupted != null) {
                interrupted.onCancel();
            }
        }
    }

    void onMarkerTapped(Marker marker) {
        boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!handled) {
            marker.showInfoWindow();
            animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    void onInfoWindowTapped(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    void onMyLocationButtonTapped() {
        if (myLocation != null) {
            animateCamera(CameraUpdateFactory.newLatLng(
                    new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
        }
    }

    void onZoomButtonTapped(float amount) {
        animateCamera(CameraUpdateFactory.zoomBy(amount));
    }

    /** The fragment's view is gone: no more callbacks, and the location source is released. */
    void destroy() {
        if (cameraSettled != null) {
            handler.removeCallbacks(cameraSettled);
            cameraSettled = null;
        }
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        destroyed = true;
    }
}
