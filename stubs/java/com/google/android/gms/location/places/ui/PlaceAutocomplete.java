/*
 * Stand-in for Google Places' PlaceAutocomplete, written for this project, not the real library.
 * IntentBuilder.build returns an Intent with ACTION_AUTOCOMPLETE carrying the mode, the bounds bias
 * and the type filter as the extras below; no screen in this build answers it, and nothing is
 * searched. getPlace reads the place a result Intent carries (see PlaceResultExtras).
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlaceAutocomplete {

    public static final String ACTION_AUTOCOMPLETE = "places.ui.AUTOCOMPLETE";
    /** int: the mode given to the IntentBuilder. */
    public static final String EXTRA_MODE = "places.ui.mode";
    /** LatLngBounds (Parcelable): the bounds bias, if set. */
    public static final String EXTRA_BOUNDS_BIAS = "places.ui.bounds_bias";
    /** int: the filter's type filter, if a filter was set. */
    public static final String EXTRA_TYPE_FILTER = "places.ui.type_filter";

    public static Place getPlace(Context context, Intent intent) {
        return PlaceResultExtras.read(intent);
    }

    public static class IntentBuilder {

        private final int mode;
        private LatLngBounds boundsBias;
        private AutocompleteFilter filter;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public IntentBuilder setBoundsBias(LatLngBounds boundsBias) {
            this.boundsBias = boundsBias;
            return this;
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            this.filter = filter;
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent(ACTION_AUTOCOMPLETE);
            intent.putExtra(EXTRA_MODE, mode);
            if (boundsBias != null) {
                intent.putExtra(EXTRA_BOUNDS_BIAS, boundsBias);
            }
            if (filter != null) {
                intent.putExtra(EXTRA_TYPE_FILTER, filter.getTypeFilter());
            }
            return intent;
        }
    }
}
