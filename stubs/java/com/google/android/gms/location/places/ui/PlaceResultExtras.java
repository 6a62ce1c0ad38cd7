/*
 * Part of the Google Places stand-in written for this project (not the real library): the extras
 * through which a result Intent carries the picked place to PlacePicker.getPlace. A result is made
 * like
 *   new Intent().putExtra(EXTRA_PLACE_NAME, "Town Hall")
 *               .putExtra(EXTRA_PLACE_ADDRESS, "1 Main St")
 *               .putExtra(EXTRA_PLACE_LATLNG, new LatLng(41.3, -72.9));
 * An Intent without EXTRA_PLACE_LATLNG carries no place.
 */
package com.google.android.gms.location.places.ui;

import android.content.Intent;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public final class PlaceResultExtras {

    /** CharSequence: the place's name. */
    public static final String EXTRA_PLACE_NAME = "places.result.name";
    /** CharSequence: the place's address. */
    public static final String EXTRA_PLACE_ADDRESS = "places.result.address";
    /** LatLng (Parcelable): the place's position. */
    public static final String EXTRA_PLACE_LATLNG = "places.result.latlng";

    private PlaceResultExtras() {
    }

    static Place read(Intent intent) {
        final LatLng latLng = intent.getParcelableExtra(EXTRA_PLACE_LATLNG);
        if (latLng == null) {
            return null;
        }
        final CharSequence name = intent.getCharSequenceExtra(EXTRA_PLACE_NAME);
        final CharSequence address = intent.getCharSequenceExtra(EXTRA_PLACE_ADDRESS);
        return new Place() {
            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }
}
