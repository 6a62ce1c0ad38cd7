/*
 * Holds a latitude/longitude pair with a full and a short address text; the fields have no
 * setters, so values never change after construction, whether built directly or from an Android
 * Address through AddressLocalizer.
 */
package com.obmenix.ma.android.location;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

public class SimpleLocation {
    private double lat;
    private double lng;
    private String address;
    private String shortName;

    public SimpleLocation(final double lat, final double lng, final String address, final String shortName) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.shortName = shortName;
    }

    /**
     * Address.getLatitude and getLongitude throw IllegalStateException when the Address carries no
     * coordinates, so only geocoded addresses should be passed; both text forms come from
     * AddressLocalizer.
     */
    public static SimpleLocation fromAddress(final Address address) {
        final double lat = address.getLatitude();
        final double lng = address.getLongitude();
        String addressString = AddressLocalizer.getAddressString(address);
        String shortName = AddressLocalizer.getShortAddressString(address);

        return new SimpleLocation(lat, lng, addressString, shortName);
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Builds a new LatLng on every call instead of storing one.
     */
    public LatLng latLng() {
        return new LatLng(lat, lng);
    }

    public String getAddress() {
        return address;
    }

    public String getShortName() {
        return shortName;
    }
}
