/*
 * Declares one contract so that a single object can feed the map its location, receive fused
 * location updates, react to Google API client connection results, start and stop updates, and
 * force or release a preset mock location.
 */
package com.obmenix.ma.android.location;

import android.Manifest;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.LocationSource;

public interface LocationProviderAdapter extends
    LocationSource,
    LocationListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Kept as an array because Android permission requests take a String array.
     */
    public static final String[] FINE_LOCATION_PERMISSIONS = new String[]{
        Manifest.permission.ACCESS_FINE_LOCATION
    };

    public void setupGoogleApiClient();

    public Location getLastLocationIfAvailable();

    public void startHighAccuracyLocationUpdates();

    public void stopActiveLocationUpdates();

    public void stopUpdates();

    public void forceMockLocation(PresetLocation presetLocation);

    public void releaseLocationFaking();
}
