/*
 * Stand-in for Google Places' Place: the picked place as read back from a result Intent by the
 * PlaceAutocomplete / PlacePicker stand-ins; written for this project, not the real library.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
