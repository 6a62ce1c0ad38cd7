/*
 * Keeps two user places, one for issues and one for the community, each in its own private
 * SharedPreferences file, plus a default place and map bounds held only in memory. getPlace reads
 * the stored place for a key, falls back to the default, and then to Place.unknown().
 * getStartingLocation combines that lookup with the device's last known location to choose a map
 * start point. The Key enum ties each place to a picker request code and maps incoming result
 * codes back to a key.
 */
package com.obmenix.ma.android.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.constants.RequestCodes;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.util.LocationUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlaceProvider {

    private static final String PREF_PLACE_LAT = "PLACE_LAT";
    private static final String PREF_PLACE_LNG = "PLACE_LNG";
    private static final String PREF_PLACE_NAME = "PLACE_NAME";
    private static final String PREF_PLACE_AVAILABLE = "PLACE_AVAILABLE";
    private static final String PREF_ISSUE_PLACE = "ISSUE_PLACE_PREFERENCES";
    private static final String PREF_PLACE = "PLACE_PREFERENCES";
    final private Context context;
    /**
     * Held only in this instance, so it is not persisted and is untouched by clearPlace.
     */
    private LatLngBounds bounds;
    /**
     * Read directly by getPlace, where null means no fallback; getDefaultPlace lazily replaces
     * null with Place.unknown().
     */
    private Place defaultPlace;
    private LocationProviderAdapter locationAdapter;

    @Inject
    public PlaceProvider(Context context, LocationProviderAdapter locationAdapter) {
        this.context = context;
        this.locationAdapter = locationAdapter;
    }

    /**
     * Returns null when there is no last location and neither place is known. getIssuesPlace falls
     * back to the default place, so a known default wins over the community place even when no
     * issues place was stored.
     */
    public LatLng getStartingLocation() {
        Location lastLocation = locationAdapter.getLastLocationIfAvailable();
        LatLng startLocation = null;

        if (lastLocation != null) {
            startLocation = LocationUtils.latLng(lastLocation);
        }

        // no gps try the user selected location
        else if (!getIssuesPlace().isUnknown()) {
            startLocation = getIssuesPlace().getPlaceLatLng();

        }

        // no user selected place, just the community
        // primary.
        else if (!getCommunityPlace().isUnknown()) {
            startLocation = getCommunityPlace().getPlaceLatLng();

        }
        return startLocation;
    }

    @NonNull
    public Place getIssuesPlace() {
        return getPlace(Key.Issues);
    }

    public void setIssuesPlace(Place place) {
        setPlace(Key.Issues, place);
    }

    public void clearIssuesPlace() {
        clearPlace(Key.Issues);
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;

    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    @NonNull
    public Place getCommunityPlace() {
        return getPlace(Key.Community);
    }

    public void setCommunityPlace(Place place) {
        setPlace(Key.Community, place);
    }

    public void clearCommunityPlace() {
        clearPlace(Key.Community);
    }

    public void setDefaultPlace(Place place) {
        this.defaultPlace = place;
    }

    public Place getDefaultPlace() {
        if (defaultPlace == null) {
            defaultPlace = Place.unknown();
        }
        return defaultPlace;
    }

    @NonNull
    public Place getPlace(Key key) {
        Place storedPlace = getStoredPlace(key);

        // if place is unknown and there is a default place use the default
        if (storedPlace == null) {
            storedPlace = defaultPlace;
        }

        // no stored place and no default: fall back to unknown
        return storedPlace != null ? storedPlace : Place.unknown();
    }

    /**
     * A null place is ignored and does not clear the stored one. Coordinates are narrowed to
     * float, which keeps about seven significant digits, e.g. 37.123456789 is stored as roughly
     * 37.12346. The localized nearby string is passed to Place.getName when the name is stored.
     */
    public void setPlace(Key key, Place place) {
        if (place != null) {
            getSharedPreferences(key).edit()
                    .putFloat(PREF_PLACE_LAT, (float) place.getPlaceLat())
                    .putFloat(PREF_PLACE_LNG, (float) place.getPlaceLng())
                    .putString(PREF_PLACE_NAME, place.getName(context.getString(R.string.nearby)))
                    .putBoolean(PREF_PLACE_AVAILABLE, true).apply();
        }
    }


    /**
     * Only the place is persisted; the bounds go to the single in-memory field whatever the key.
     */
    public void setPlace(Key key, Place place, LatLngBounds bounds) {
        setPlace(key, place);
        setBounds(bounds);
    }


    private Place getStoredPlace(Key key) {
        Place place = null;
        SharedPreferences placePreference = getSharedPreferences(key);
        // Only setPlace writes this flag, so its absence means nothing was stored or the file was
        // cleared.
        boolean isPlaceAvailable = placePreference.getBoolean(PREF_PLACE_AVAILABLE, false);

        if (isPlaceAvailable) {
            // The -1 defaults are not reached here, because setPlace writes lat and lng in the
            // same edit as the flag.
            double lat = placePreference.getFloat(PREF_PLACE_LAT, -1);
            double lng = placePreference.getFloat(PREF_PLACE_LNG, -1);
            String name = placePreference.getString(PREF_PLACE_NAME, null);
            place = new Place(name, new LatLng(lat, lng));
        }
        return place;
    }

    public void clearPlace(Key key) {
        // Clearing removes the availability flag, so the next getPlace for this key falls back to
        // the default place or to Place.unknown().
        getSharedPreferences(key).edit().clear().apply();
    }

    private SharedPreferences getSharedPreferences(Key key) {
        return key == Key.Community ? context.getSharedPreferences(PREF_PLACE, Context.MODE_PRIVATE) :
                context.getSharedPreferences(PREF_ISSUE_PLACE, Context.MODE_PRIVATE);
    }

    /**
     * Each key carries the request code used when launching the picker for that place.
     */
    public enum Key {
        Issues(RequestCodes.PLACE_PICKER_ISSUE_REQUEST),
        Community(RequestCodes.PLACE_PICKER_COMMUNITY_REQUEST);

        private int intentCode;

        Key(int intentCode) {
            this.intentCode = intentCode;
        }

        public int intentCode() {
            return intentCode;
        }

        // PLACE_PICKER_ISSUE_REQUEST and REQUEST_ISSUES_PLACE belong to issues, everything else to
        // the community
        public static Key fromCode(int requestCode) {
            return requestCode == RequestCodes.PLACE_PICKER_ISSUE_REQUEST || requestCode == RequestCodes.REQUEST_ISSUES_PLACE ? Issues : Community;
        }
    }
}
