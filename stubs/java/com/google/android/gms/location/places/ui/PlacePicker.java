/*
 * Stand-in for Google Places' PlacePicker, written for this project, not the real library: only
 * getPlace, which reads the place a result Intent carries (see PlaceResultExtras).
 */
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.places.Place;

public class PlacePicker {

    public static Place getPlace(Context context, Intent intent) {
        return PlaceResultExtras.read(intent);
    }
}
