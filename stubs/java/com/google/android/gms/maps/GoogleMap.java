/*
 * Stand-in for Google Maps' GoogleMap: a plain map model written for this project, not the real
 * library. It keeps the camera, markers, listeners and my-location state, shows them on the
 * placeholder view of the SupportMapFragment stand-in (no tiles are drawn) and calls the
 * listeners back: a camera change takes effect at once and then, on the main looper, reports
 * camera idle (once for changes made in a row). Projection uses the view's size (the display's
 * before the first layout).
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

    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;

    /** The project passes none; the stand-in calls nothing back. */
    public interface CancelableCallback {
    }

    public interface OnInfoWindowClickListener {

        void onInfoWindowClick(Marker marker);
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
    private final GoogleMapOptions options;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private boolean destroyed;

    private OnInfoWindowClickListener infoWindowClickListener;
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
        this.options = options;
        this.camera = clampZoom(options.camera);
        view.setMap(this);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /** The duration is not played out: the camera jumps. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        changeCamera(update);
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

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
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
        // With a null source no location is shown here; the real map falls back to its own
        // location provider.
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

    private final Runnable reportCameraIdle = new Runnable() {
        @Override
        public void run() {
            if (!destroyed && cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        }
    };

    private void changeCamera(CameraUpdate update) {
        camera = clampZoom(update.change.apply(camera));
        redraw();
        handler.removeCallbacks(reportCameraIdle);
        handler.post(reportCameraIdle);
    }

    private static CameraPosition clampZoom(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        return zoom == position.zoom ? position : new CameraPosition(position.target, zoom);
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

    boolean zoomControlsEnabled() {
        return options.zoomControlsEnabled;
    }

    int viewportWidth() {
        int width = view.getWidth();
        return width > 0 ? width : context.getResources().getDisplayMetrics().widthPixels;
    }

    int viewportHeight() {
        int height = view.getHeight();
        return height > 0 ? height : context.getResources().getDisplayMetrics().heightPixels;
    }

    private float density() {
        return context.getResources().getDisplayMetrics().density;
    }

    void redraw() {
        if (!destroyed) {
            view.redraw();
        }
    }

    /** Like a loaded map, reports camera idle once the view has its size. */
    void onFirstLayout() {
        handler.post(reportCameraIdle);
    }

    boolean scrollGesturesEnabled() {
        return options.scrollGesturesEnabled;
    }

    boolean handlesTouches() {
        return options.scrollGesturesEnabled || mapClickListener != null;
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
        handler.removeCallbacks(reportCameraIdle);
        camera = new CameraPosition(target, camera.zoom);
        redraw();
    }

    void onDragEnded() {
        reportCameraIdle.run();
    }

    /** Shows the marker's info window and centres on it. */
    void onMarkerTapped(Marker marker) {
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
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
        handler.removeCallbacks(reportCameraIdle);
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        destroyed = true;
    }
}
