package com.obmenix.ma.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.ReportMapActivity;
import com.obmenix.ma.android.analytics.EventTracker;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.constants.RequestCodes;
import com.obmenix.ma.android.constants.LocationConstants;
import com.obmenix.ma.android.dagger.report.ReportMapFragmentModule;
import com.obmenix.ma.android.fragments.interfaces.OnMapBackKeyListener;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.fragments.map.MapOptionsFactory;
import com.obmenix.ma.android.fragments.map.OnMapAndViewReadyListener;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.services.ReverseGeocodeCallbacks;
import com.obmenix.ma.android.services.ReverseGeocodeReceiver;
import com.obmenix.ma.android.services.ReverseGeocodeService;
import com.obmenix.ma.android.util.PermissionGuard;
import com.obmenix.ma.android.util.PermissionUtil;

import javax.inject.Inject;

/**
 * Full-screen map on which the user moves the report location: a tap on the map puts the report
 * marker there and looks up its address, which is shown as the screen title. Leaving the screen
 * (back or up) hands a moved location and its address back to the report form; an unmoved one
 * gives no result, so the report keeps its category.
 * <p>
 * With the location permission (request PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION) the user's
 * own position is shown on the map.
 */
public class ReportMapFrag extends BaseFrag implements
        OnMapAndViewReadyListener.Callback,
        GoogleMap.OnMapClickListener,
        ReverseGeocodeCallbacks,
        OnMapBackKeyListener {

    /**
     * Keys for the picked location, its address and the moved flag across recreation.
     */
    private static final String STATE_LATLNG = "State:LatLng";
    private static final String STATE_ADDRESS = "State:Address";
    private static final String STATE_MOVED = "State:Moved";

    @Inject LocationProviderAdapter locationAdapter;
    @Inject MapHelper mapHelper;
    @Inject EventTracker eventTracker;

    @BindView(R.id.rpt_map_container) FrameLayout mapContainer;

    private GoogleMap map;
    private LatLng latLng;
    private String address;
    /**
     * Set only by a tap on the map. It decides whether onBackKey returns a result.
     */
    private boolean moved;
    /**
     * The receiver of the running address lookup. Each new lookup cancels the previous one.
     */
    private ReverseGeocodeReceiver reverseGeocodeReceiver;

    /**
     * @param args the extras of the map screen's intent (see
     *             {@link ReportMapActivity#startIntent})
     */
    public static ReportMapFrag newInstance(Bundle args) {
        ReportMapFrag frag = new ReportMapFrag();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        // Injected before super.onAttach, so the fields are set when the base class runs.
        application().getApplicationComponent().plus(new ReportMapFragmentModule()).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only on first creation. Afterwards the saved state wins, so a
        // tapped location is not replaced by the original.
        if (savedInstanceState == null) {
            // May be null; the map then starts on the country view and shows no marker.
            latLng = getArguments().getParcelable(ReportMapActivity.LATLNG_EXTRA_KEY);
            address = getArguments().getString(ReportFragment.REPORT_ADDRESS_EXTRA_KEY);
        } else {
            // A location picked before the screen was recreated is kept.
            latLng = savedInstanceState.getParcelable(STATE_LATLNG);
            address = savedInstanceState.getString(STATE_ADDRESS);
            // On first creation, moved stays false.
            moved = savedInstanceState.getBoolean(STATE_MOVED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_report_map, container, false);
        // This runs after onCreate, so getMapOptions sees the restored latLng.
        mapHelper.initMap(this, this, R.id.rpt_map_container, getMapOptions());
        return rootFrag;
    }

    /**
     * Starts where the report form's map was, else on the report location, else on the whole
     * country; unlike the form's map, the user can pan and zoom.
     */
    private GoogleMapOptions getMapOptions() {
        CameraPosition cameraPosition = getArguments().getParcelable(ReportMapActivity.CAMERA_POSITION_EXTRA_KEY);
        GoogleMapOptions options;
        if (cameraPosition != null) {
            // The form's camera position, when given, keeps the map looking the same as on the
            // form.
            options = MapOptionsFactory.getPreviousOptions(cameraPosition.target, cameraPosition.zoom);
        } else if (latLng != null) {
            options = MapOptionsFactory.getPreviousOptions(latLng, ReportFragment.DEFAULT_MAP_ZOOM);
        } else {
            options = MapOptionsFactory.getPreviousOptions(LocationConstants.US_CENTER_LATLNG, ReportFragment.DEFAULT_MAP_NO_PLACE_ZOOM);
        }
        options.scrollGesturesEnabled(true);
        options.zoomGesturesEnabled(true);
        return options;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so the address or default title shows again on return.
        showAddress();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_LATLNG, latLng);
        outState.putString(STATE_ADDRESS, address);
        outState.putBoolean(STATE_MOVED, moved);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapHelper.unregisterListeners();
        if (reverseGeocodeReceiver != null) {
            // Cancelled so a late address does not arrive after the view is destroyed.
            reverseGeocodeReceiver.cancel();
        }
        // A later permission result then finds no map and does nothing.
        map = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapClickListener(this);
        showMarker();
        // If the permission is not yet granted, the answer comes back in
        // onRequestPermissionsResult with this request code.
        PermissionGuard locationGuard = PermissionGuard.locationGuard(R.string.location_permissions_rationale, RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION, this);
        if (locationGuard.permitted(mapContainer)) {
            showMyLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == RequestCodes.PERMISSIONS_REPORT_MAP_REQUEST_FINE_LOCATION) {
            // The answer can arrive after the view and its map are gone, so the map is checked.
            if (PermissionUtil.verifyPermissions(grantResults, permissions, eventTracker) && map != null) {
                showMyLocation();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Called only after the location permission is found granted.
     */
    @SuppressWarnings("MissingPermission")
    private void showMyLocation() {
        // The position comes from the injected adapter rather than the map's own source.
        map.setLocationSource(locationAdapter);
        map.setMyLocationEnabled(true);
    }

    private void showMarker() {
        // Clearing first keeps at most one marker on the map.
        map.clear();
        if (latLng != null) {
            map.addMarker(new MarkerOptions().position(latLng));
        }
    }

    /**
     * The tapped point becomes the report location; its address is looked up anew.
     */
    @Override
    public void onMapClick(LatLng point) {
        latLng = point;
        // Cleared so the old address never goes back with the new point; the title shows the
        // default until the lookup ends.
        address = null;
        moved = true;
        showMarker();
        map.animateCamera(CameraUpdateFactory.newLatLng(point));
        reverseGeocode(point);
    }

    private void reverseGeocode(LatLng point) {
        // An earlier, slower lookup cannot then overwrite the address of this point.
        if (reverseGeocodeReceiver != null) {
            reverseGeocodeReceiver.cancel();
        }
        // Busy until onAddressFound sets the fragment active again.
        setFragState(FragState.BUSY);
        // The Handler is created on the UI thread here, so the receiver's results are delivered on
        // it.
        reverseGeocodeReceiver = new ReverseGeocodeReceiver(getContext(), new Handler(), point, this);
        Intent intent = new Intent(getActivity(), ReverseGeocodeService.class);
        intent.putExtra(ReverseGeocodeService.Constants.RECEIVER, reverseGeocodeReceiver);
        intent.putExtra(ReverseGeocodeService.Constants.LOCATION_DATA_EXTRA, point);
        getActivity().startService(intent);
    }

    /**
     * As on the report form, success and failure both show the receiver's best address string.
     */
    @Override
    public void onReverseGeocodeSuccess(ReverseGeocodeReceiver receiver) {
        onAddressFound(receiver.getBestAddressString());
    }

    @Override
    public void onReverseGeocodeFailure(ReverseGeocodeReceiver receiver) {
        onAddressFound(receiver.getBestAddressString());
    }

    private void onAddressFound(String addressString) {
        address = addressString;
        setFragState(FragState.ACTIVE);
        showAddress();
    }

    private void showAddress() {
        // A null address, either never set or still being looked up, shows the default map title.
        onFragmentInteractionListener.setTitle(address != null ? address : getString(R.string.rpt_map_title));
    }

    /**
     * A moved location goes back with its address; the address is null while its lookup is still
     * running, and the report form then looks it up itself.
     */
    @Override
    public void onBackKey() {
        Activity activity = getActivity();
        // When the location was not moved, no result is set, so the caller receives
        // RESULT_CANCELED.
        if (moved) {
            Intent data = new Intent();
            data.putExtra(ReportMapActivity.LATLNG_EXTRA_KEY, latLng);
            data.putExtra(ReportFragment.REPORT_ADDRESS_EXTRA_KEY, address);
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }
}
