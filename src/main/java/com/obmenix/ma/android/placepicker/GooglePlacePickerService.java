/*
 * Builds a Google Places autocomplete Intent biased toward an area around a starting point, and
 * turns the Intent that screen returns into the app's own Place. Callers launch the Intent from
 * getIntent, then pass its result Intent and a fallback address to getPlaceFromResult. Both
 * methods use the injected Activity. Play Services failures while building the Intent surface as a
 * checked PlacePickerException.
 */
package com.obmenix.ma.android.placepicker;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.util.LocationUtils;

import javax.inject.Inject;

public class GooglePlacePickerService implements PlacePickerService {

	/**
	 * Radius handed to LocationUtils.buildBounds to size the bias area around the starting
	 * location.
	 */
	private static final int MAP_VIEW_RADIUS = 250;
	Activity activity;

	@Inject
	public GooglePlacePickerService(Activity activity) {
		this.activity = activity;
	}

	@Override
	public Intent getIntent(LatLng startingLocation)
			throws PlacePickerException {

		// The bounds are applied with setBoundsBias, so they steer suggestions toward this area
		// without restricting results to it.
		LatLngBounds latLngBounds = LocationUtils.buildBounds(startingLocation,
				MAP_VIEW_RADIUS);
		PlaceAutocomplete.IntentBuilder builder = new PlaceAutocomplete.IntentBuilder(
				2);
		builder.setBoundsBias(latLngBounds);
		AutocompleteFilter filter = new AutocompleteFilter.Builder()
				.setTypeFilter(1007)
				.build();
		builder.setFilter(filter);

		// Both Play Services errors are wrapped with a user-facing message, so callers handle a
		// single checked type.
		try {
			return builder.build(activity);
		} catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
			throw new PlacePickerException("Google Services not available right now, please try again later.", e);
        }
	}

	@Override
	public Place getPlaceFromResult(Intent result, String defaultAddress) {
		// Rejects a null result before it reaches PlacePicker.getPlace.
		if (result == null) {
			throw new IllegalArgumentException("'result' cannot be null");
		}
		// The fallback address travels on to Place.fromGooglePlace, which does the conversion.
		com.google.android.gms.location.places.Place googlePlace = PlacePicker
				.getPlace(activity, result);
		return Place.fromGooglePlace(googlePlace, defaultAddress);

	}
}
