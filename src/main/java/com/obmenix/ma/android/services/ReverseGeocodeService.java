package com.obmenix.ma.android.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.util.CollectionUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Kicks off an {@link IntentService} implementation to avoid locking up the UI thread.
 * <p/>
 * When it completes it sends the result to the ResultReceiver passed in the intent.
 * 
 * @see IntentService
 * @see ResultReceiver
 */
public class ReverseGeocodeService extends IntentService {

    public ReverseGeocodeService() {

        super("ReverseGeocode");
    }

    /**
     * intent extras keys and result codes
     */
    public final class Constants {
        /**
         * Result codes sent to the ResultReceiver; ReverseGeocodeReceiver only treats
         * SUCCESS_RESULT as success.
         */
        public static final int SUCCESS_RESULT = 0;
        public static final int FAILURE_RESULT = 1;
        public static final String RECEIVER = ".RECEIVER";
        public static final String RESULT_DATA_KEY = ".RESULT_DATA_KEY";
        public static final String LOCATION_DATA_EXTRA = ".LOCATION_DATA_EXTRA";
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean geocodingError = false;
        List<Address> addressList = null;

        Geocoder geoCoder = new Geocoder(this, Locale.getDefault());

        // Get the location passed to this service through an extra
        LatLng latlng = intent.getParcelableExtra(Constants.LOCATION_DATA_EXTRA);

        ResultReceiver receiver = intent.getParcelableExtra(Constants.RECEIVER);

        try {
            // Asks for at most one address; throws NullPointerException if the intent has no
            // location extra.
            addressList = geoCoder.getFromLocation(latlng.latitude, latlng.longitude, 1);
        } catch (IOException e) {
            geocodingError = true;
        }

        // An empty or null list counts as failure, so addressList.get(0) below is only reached
        // with at least one address.
        if (CollectionUtil.isNullOrEmpty(addressList)) {
            geocodingError = true;
        }

        // make sure some callback gets fired: a failure, or a success with the first address
        if (geocodingError) {
            // Failure still sends a bundle, with a null address under RESULT_DATA_KEY.
            deliverResultToReceiver(receiver, Constants.FAILURE_RESULT, null);
        } else {
            deliverResultToReceiver(receiver, Constants.SUCCESS_RESULT, addressList.get(0));
        }
    }

    /**
     * Sends a resultCode and message to the receiver. if address == null, this implies a failure.
     */
    private void deliverResultToReceiver(ResultReceiver receiver, int resultCode, Address address) {
        // A new bundle per send; the address may be null, which the receiver treats as failure.
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.RESULT_DATA_KEY, address);
        // Throws NullPointerException if the intent carried no RECEIVER extra.
        receiver.send(resultCode, bundle);
    }
}
