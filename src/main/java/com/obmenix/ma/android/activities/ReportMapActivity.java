package com.obmenix.ma.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.fragments.ReportFragment;
import com.obmenix.ma.android.fragments.ReportMapFrag;
import com.obmenix.ma.android.fragments.interfaces.OnMapBackKeyListener;

/**
 * Holds the report map (ReportMapFrag), on which the user moves the report location. Back and up
 * both leave through the fragment, which sets the result the report form reads: RESULT_OK with
 * the LatLng under {@link #LATLNG_EXTRA_KEY} and the address under
 * {@link ReportFragment#REPORT_ADDRESS_EXTRA_KEY}.
 */
public class ReportMapActivity extends BaseActivity implements BaseFrag.OnFragmentInteractionListener {

    public static final String LATLNG_EXTRA_KEY = "Extra:LatLng:Parcel";
    public static final String CAMERA_POSITION_EXTRA_KEY = "Extra:CameraPosition:Parcel";

    /**
     * Builds the intent for this screen; the caller starts it for result.
     *
     * @param latLng         the report location, may be null
     * @param cameraPosition where the caller's map was, may be null
     * @param address        the report address, may be null
     */
    public static Intent startIntent(Activity activity, LatLng latLng, CameraPosition cameraPosition, String address) {
        Intent intent = new Intent(activity, ReportMapActivity.class);
        intent.putExtra(LATLNG_EXTRA_KEY, latLng);
        intent.putExtra(CAMERA_POSITION_EXTRA_KEY, cameraPosition);
        intent.putExtra(ReportFragment.REPORT_ADDRESS_EXTRA_KEY, address);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_map);
        setTitle(R.string.rpt_map_title);
        enableUpAction();

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, ReportMapFrag.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof OnMapBackKeyListener) {
            ((OnMapBackKeyListener) fragment).onBackKey();
        } else {
            super.onBackPressed();
        }
    }
}
