/*
 * Stand-in for Google Places' PlaceAutocomplete, written for this project, not the real library.
 * IntentBuilder.build returns an Intent with ACTION_AUTOCOMPLETE; the mode, bounds bias and filter
 * are accepted and ignored, no screen in this build answers it, and nothing is searched. The
 * result is read by PlacePicker.getPlace.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlaceAutocomplete {

    private static final String ACTION_AUTOCOMPLETE = "places.ui.AUTOCOMPLETE";

    public static class IntentBuilder {

        public IntentBuilder(int mode) {
        }

        public IntentBuilder setBoundsBias(LatLngBounds boundsBias) {
            return this;
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            return this;
        }

        /**
         * Never throws, unlike the real builder when Play services is missing or needs repair.
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_AUTOCOMPLETE);
        }
    }
}
