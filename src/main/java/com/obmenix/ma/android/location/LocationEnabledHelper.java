package com.obmenix.ma.android.location;

import android.location.LocationManager;

/**
 * Tells whether the device's location is switched on, i.e. whether the GPS or the network
 * provider is enabled.
 */
public class LocationEnabledHelper {
    private final LocationManager locationManager;

    public LocationEnabledHelper(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * Either provider being enabled counts as on. Other providers, such as passive, are not
     * considered.
     */
    public boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
