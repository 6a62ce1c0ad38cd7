package com.obmenix.ma.android.services;

/**
 * callback interface for receivers dispatching reverse geocoding results
 *
 * @see ResultReceiver
 */
public interface ReverseGeocodeCallbacks {
    /**
     * Called once bestAddress holds a non-null geocoder address; the receiver exposes the result.
     */
    void onReverseGeocodeSuccess(ReverseGeocodeReceiver receiver);

    /**
     * Called when the service reported failure or sent no address; bestAddress is then null.
     */
    void onReverseGeocodeFailure(ReverseGeocodeReceiver receiver);
}
