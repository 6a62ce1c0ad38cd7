/*
 * Contract for starting a place picker near a location and turning its result Intent into a Place.
 */
package com.obmenix.ma.android.placepicker;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.objects.loc.Place;

public interface PlacePickerService {

    Intent getIntent(LatLng startingLocation)
            throws PlacePickerException;

    Place getPlaceFromResult(Intent result, String defaultAddress);
}
