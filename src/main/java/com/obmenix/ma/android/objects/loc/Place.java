package com.obmenix.ma.android.objects.loc;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.util.StringUtils;

/**
 * A named point the user or the app chose, such as the issues place or the community place.
 * PlaceProvider stores its name and coordinates. The unknown place stands for "not chosen yet";
 * it has no name and sits at 0,0.
 */
public class Place {

    private final String name;
    private final LatLng latLng;
    private final boolean unknown;

    public Place(String name, LatLng latLng) {
        this(name, latLng, false);
    }

    private Place(String name, LatLng latLng, boolean unknown) {
        this.name = name;
        this.latLng = latLng;
        this.unknown = unknown;
    }

    public static Place unknown() {
        // 0,0 is a real coordinate, so callers must test isUnknown rather than compare the
        // position.
        return new Place(null, new LatLng(0, 0), true);
    }

    /**
     * A place from the place picker, named by the picked place's name, else its address, else
     * defaultAddress.
     */
    public static Place fromGooglePlace(com.google.android.gms.location.places.Place googlePlace,
                                        String defaultAddress) {
        String name;
        // A blank name counts as missing, so an empty name falls through to the address.
        if (StringUtils.isNotBlank(googlePlace.getName())) {
            name = googlePlace.getName().toString();
        } else if (StringUtils.isNotBlank(googlePlace.getAddress())) {
            name = googlePlace.getAddress().toString();
        } else {
            name = defaultAddress;
        }
        return new Place(name, googlePlace.getLatLng());
    }

    public boolean isUnknown() {
        return unknown;
    }

    /**
     * The name, or defaultName when the place has none.
     */
    public String getName(String defaultName) {
        // Blank also covers the unknown place's null name.
        return StringUtils.isNotBlank(name) ? name : defaultName;
    }

    public LatLng getPlaceLatLng() {
        return latLng;
    }

    public double getPlaceLat() {
        return latLng.latitude;
    }

    public double getPlaceLng() {
        return latLng.longitude;
    }
}
