package com.obmenix.ma.android.services;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.location.AddressLocalizer;
import com.obmenix.ma.android.objects.loc.Place;

import java.util.Locale;

/**
 * Receives address lookups from an {@link ReverseGeocodeService}.
 */
public class ReverseGeocodeReceiver extends ResultReceiver {

    private ReverseGeocodeCallbacks reverseGeocodeCallbacks;
    private LatLng latLng;
    private Address bestAddress;
    private String bestLocalityString;
    private String bestAddressString;
    private Context context;

    public ReverseGeocodeReceiver(Context c, Handler handler, LatLng latLng,
            ReverseGeocodeCallbacks reverseGeocodeCallbacks) {
        super(handler);
        this.context = c;
        this.latLng = latLng;
        this.reverseGeocodeCallbacks = reverseGeocodeCallbacks;
    }

    /** detach the callback function to disable processing */
    public void cancel() {
        // Once cleared, onReceiveResult ignores any later result, so no callback fires after
        // cancel.
        this.reverseGeocodeCallbacks = null;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // A cancelled receiver drops the result silently, with neither success nor failure.
        if (reverseGeocodeCallbacks != null) {
            if (resultCode == ReverseGeocodeService.Constants.SUCCESS_RESULT) {

                Address address =
                        resultData.getParcelable(ReverseGeocodeService.Constants.RESULT_DATA_KEY);
                setBestAddress(address);

                // A success without an address ends in the failure callback below.
                if (bestAddress != null) {
                    reverseGeocodeCallbacks.onReverseGeocodeSuccess(this);
                    return;
                }
            }
            // Clears the cached strings too, so they describe the placeholder error address.
            setBestAddress(null);
            reverseGeocodeCallbacks.onReverseGeocodeFailure(this);
        }
    }

    /**
     * best address will never be null, if it can't determine anything appropriate it will display
     * an error message
     * 
     * @return the best address from all available address/geocoder
     */
    public Address getBestAddress() {
        Address address;
        // With no address, returns a fresh placeholder whose first line is the error string,
        // instead of null.
        if (bestAddress == null) {
            address = new Address(Locale.getDefault());
            address.setAddressLine(0, context.getString(R.string.rpt_map_gecode_error));
        } else {
            address = bestAddress;
        }
        return address;
    }

    /**
     * sets the best address handles all the pre calcs that need to be done
     * 
     * @param address
     */
    public void setBestAddress(Address address) {
        // The locality and address strings are computed here once, so they always match the stored
        // address.
        this.bestAddress = address;
        this.bestLocalityString = AddressLocalizer.getAddressLocalityAndRegionString(getBestAddress());
        this.bestAddressString = AddressLocalizer.getAddressString(getBestAddress());
    }

    public String getBestLocalityString() {
        return bestLocalityString;
    }

    /**
     * @return a place object representing the best place we know about this receivers address/lat,long
     */
    @NonNull public Place getPlace() {
        // A failed lookup gives the unknown place, not one named from the error placeholder.
        return bestAddress != null ? new Place(getBestLocalityString(), getLatLng()) : Place.unknown();
    }

    public String getBestAddressString() {
        return bestAddressString;
    }
}
