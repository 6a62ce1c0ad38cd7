package com.obmenix.ma.android.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.obmenix.ma.android.date.TimeConstants;
import com.obmenix.ma.android.events.LocationNotEnabledEvent;
import com.obmenix.ma.android.events.LocationTimeoutEvent;
import com.obmenix.ma.android.events.LocationUpdateEvent;
import com.obmenix.ma.android.util.LocationUtils;
import com.squareup.otto.Bus;

/**
 * Fused location over a GoogleApiClient. Fixes go to the map's listener while the map has
 * activated this source, and are posted on the bus as {@link LocationUpdateEvent}s while
 * high-accuracy updates are active; if no fix arrives within {@link #LOCATION_TIMEOUT_MS} a
 * {@link LocationTimeoutEvent} is posted. While a preset location is forced it stands as the
 * device's position and Google Play services are not asked at all.
 */
public class LocationAdapter implements LocationProviderAdapter {
    private static final String TAG = "LocationAdapter";

    /**
     * How long high-accuracy updates wait for a first fix before giving up.
     */
    private static final long LOCATION_TIMEOUT_MS = TimeConstants.FIFTEEN_SECONDS;
    /**
     * Updates come about every 5000 ms, but may arrive as often as every 1000 ms when other apps
     * cause fixes.
     */
    private static final long UPDATE_INTERVAL_MS = 5 * 1000;
    private static final long FASTEST_UPDATE_INTERVAL_MS = 1000;
    /**
     * Provider name stamped on forced locations.
     */
    private static final String FAKE_PROVIDER = "fake";

    private final Context context;
    private final Bus bus;
    private final LocationEnabledHelper locationEnabledHelper;
    /**
     * Main looper, so the timeout and its bus post run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires only when no fix reached deliver after the last start, because deliver removes this.
     * The map's own feed survives if the map is active.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            stopActiveLocationUpdates();
            bus.post(new LocationTimeoutEvent());
        }
    };

    private GoogleApiClient googleApiClient;
    /**
     * Set by the map through {@link #activate(OnLocationChangedListener)}, cleared by
     * {@link #deactivate()}.
     */
    private OnLocationChangedListener mapListener;
    /**
     * True from startHighAccuracyLocationUpdates until stopActiveLocationUpdates, stopUpdates or
     * the timeout.
     */
    private boolean activeUpdates = false;
    /**
     * Non-null while a preset location is forced.
     */
    private Location fakeLocation;

    public LocationAdapter(Context context, Bus bus, LocationEnabledHelper locationEnabledHelper) {
        this.context = context;
        this.bus = bus;
        this.locationEnabledHelper = locationEnabledHelper;
    }

    /**
     * Builds the client once and connects it unless it is connected or connecting. Without Google
     * Play services the connection fails and onConnectionFailed is called.
     */
    @Override
    public void setupGoogleApiClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
    }

    /**
     * The forced preset location while faking; otherwise the fused provider's last location, or
     * null when the client is not connected, the permission is not granted or no fix is known.
     */
    @Override
    public Location getLastLocationIfAvailable() {
        if (fakeLocation != null) {
            return fakeLocation;
        }
        // getLastLocation is only called with the fine-location permission granted.
        if (googleApiClient != null && googleApiClient.isConnected() && hasLocationPermission()) {
            return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }
        return null;
    }

    /**
     * While faking, posts the preset location at once. Otherwise posts LocationNotEnabledEvent
     * when location is switched off, or starts updates and the timeout.
     */
    @Override
    public void startHighAccuracyLocationUpdates() {
        // No timeout is armed and activeUpdates stays false, so fixes delivered later are not
        // posted on the bus.
        if (fakeLocation != null) {
            bus.post(new LocationUpdateEvent(LocationUtils.latLng(fakeLocation)));
            return;
        }
        if (!locationEnabledHelper.isLocationEnabled()) {
            bus.post(new LocationNotEnabledEvent());
            return;
        }
        // Set before requestUpdates: if the client is not connected yet, onConnected sees the flag
        // and makes the request then.
        activeUpdates = true;
        // Removing first makes a repeated start restart the timeout window instead of arming a
        // second one.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, LOCATION_TIMEOUT_MS);
        requestUpdates();
    }

    /**
     * Ends the high-accuracy updates; the map keeps its feed while it has activated this source.
     */
    @Override
    public void stopActiveLocationUpdates() {
        activeUpdates = false;
        handler.removeCallbacks(timeoutRunnable);
        // The map and the high-accuracy request share one fused request. It is removed only when
        // neither needs it.
        if (mapListener == null) {
            removeUpdates();
        }
    }

    /**
     * Ends all updates and disconnects the client.
     */
    @Override
    public void stopUpdates() {
        activeUpdates = false;
        handler.removeCallbacks(timeoutRunnable);
        removeUpdates();
        // The client object is kept; setupGoogleApiClient reconnects the same instance later.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void forceMockLocation(PresetLocation presetLocation) {
        Location location = new Location(FAKE_PROVIDER);
        location.setLatitude(presetLocation.getLat());
        location.setLongitude(presetLocation.getLng());
        // A new Location's time is 0; stamping it now makes the fix look current.
        location.setTime(System.currentTimeMillis());
        fakeLocation = location;
        // Real updates stop while faking. onLocationChanged drops any that are still in flight.
        removeUpdates();
        // Goes to the map and, while high-accuracy updates are active, to the bus. deliver also
        // cancels the pending timeout.
        deliver(fakeLocation);
    }

    @Override
    public void releaseLocationFaking() {
        fakeLocation = null;
        // Real updates resume only if the map or a high-accuracy request still wants them.
        if (activeUpdates || mapListener != null) {
            requestUpdates();
        }
    }

    /*
     * LocationSource
     */

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The last fix is pushed first so the map has a position before the first update. While
        // faking, that fix is the preset location and no real request is made.
        mapListener = onLocationChangedListener;
        Location lastLocation = getLastLocationIfAvailable();
        if (lastLocation != null) {
            mapListener.onLocationChanged(lastLocation);
        }
        requestUpdates();
    }

    @Override
    public void deactivate() {
        mapListener = null;
        // Updates stay on while a high-accuracy request still needs them.
        if (!activeUpdates) {
            removeUpdates();
        }
    }

    /*
     * LocationListener
     */

    @Override
    public void onLocationChanged(Location location) {
        // Real fixes that were already under way when faking started are dropped.
        if (fakeLocation == null) {
            deliver(location);
        }
    }

    /*
     * GoogleApiClient callbacks
     */

    @Override
    public void onConnected(Bundle bundle) {
        // Requests that could not be made while the client was disconnected are made here.
        if (activeUpdates || mapListener != null) {
            requestUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.w(TAG, "Google API client connection suspended, cause " + cause);
    }

    /**
     * Without Google Play services the client lands here; a pending high-accuracy request then
     * ends with the timeout.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.w(TAG, "Google API client connection failed: " + connectionResult);
    }

    /**
     * The only path for fixes: the map first, then the bus only while high-accuracy updates are
     * active. Each such fix cancels the pending timeout.
     */
    private void deliver(Location location) {
        if (mapListener != null) {
            mapListener.onLocationChanged(location);
        }
        if (activeUpdates) {
            handler.removeCallbacks(timeoutRunnable);
            bus.post(new LocationUpdateEvent(LocationUtils.latLng(location)));
        }
    }

    /**
     * Asks the fused provider for high-accuracy updates once the client is connected; nothing is
     * asked while faking or without the location permission.
     */
    private void requestUpdates() {
        if (fakeLocation != null) {
            return;
        }
        // Connects if needed. If the client is still connecting, this call requests nothing and
        // onConnected calls again.
        setupGoogleApiClient();
        if (googleApiClient.isConnected() && hasLocationPermission()) {
            LocationRequest locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(UPDATE_INTERVAL_MS)
                    .setFastestInterval(FASTEST_UPDATE_INTERVAL_MS);
            // Requesting again with the same listener replaces the earlier request rather than
            // adding a second one.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    private void removeUpdates() {
        // Skipped on a disconnected client.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    /**
     * Only fine location is checked; a coarse-only grant counts as no permission.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
