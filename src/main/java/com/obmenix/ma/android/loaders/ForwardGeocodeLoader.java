/*
 * Resolves a typed address into at most one Address with the platform Geocoder, off the main
 * thread. The search is first limited to a box built around the current camera position, then
 * repeated without limits if that finds nothing. The loader keeps no result, so every start runs
 * the lookup again, and it returns an empty list, not null, when nothing matches or the geocoder
 * throws IOException.
 */
package com.obmenix.ma.android.loaders;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.obmenix.ma.android.util.LocationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ForwardGeocodeLoader extends AsyncTaskLoader<List<Address>> {

    private final static String TAG = ForwardGeocodeLoader.class.getSimpleName();
    private static final int MAX_RESULTS = 1;
    private final String addressString;
    private final LatLngBounds bounds;
    private final Geocoder geocoder;

    public ForwardGeocodeLoader(Context context, String addressString, LatLng whereTheCurrentCameraIs) {
        super(context);
        this.geocoder = new Geocoder(getContext());
        this.addressString = addressString;
        // loadInBackground treats a null bounds as having no bounding box and skips straight to
        // the unbounded search.
        this.bounds = LocationUtils.buildBounds(whereTheCurrentCameraIs);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List<Address> loadInBackground() {
        List<Address> results = null;
        try {
            if (bounds!= null) {
                // Geocoder takes the box as lower-left latitude, lower-left longitude, upper-right
                // latitude, upper-right longitude, which is southwest then northeast.
                results = geocoder.getFromLocationName(addressString,MAX_RESULTS,bounds.southwest.latitude,bounds.southwest.longitude,bounds.northeast.latitude,bounds.northeast.longitude);
            }
            // Runs both when the bounded search found nothing and when it was skipped, so a place
            // outside the camera box can still be found.
            if (results == null || results.isEmpty()) {
                results = geocoder.getFromLocationName(addressString,MAX_RESULTS);
            }
            if (results == null) {
                results = new ArrayList<>();
            }
        } catch (IOException ioe) {
            Log.e(TAG,ioe.getMessage(),ioe);
            ioe.printStackTrace();
            // Network or service failure is flattened into an empty list, so callers cannot tell
            // it apart from "no match".
            results = new ArrayList<>();
        }
        return results;
    }

}
