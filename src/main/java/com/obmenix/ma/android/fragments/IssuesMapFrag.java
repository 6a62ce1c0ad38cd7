package com.obmenix.ma.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.issue.IssuesMapFragmentModule;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.fragments.map.MapOptionsFactory;
import com.obmenix.ma.android.fragments.map.OnMapAndViewReadyListener;
import com.obmenix.ma.android.loaders.IssueMapLoader;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.apiv2.IssueV2ResultSet;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The issues on a map: pins for the issues inside the visible part of the map, loaded again
 * whenever the camera comes to rest. The visible bounds are kept in the PlaceProvider, so the
 * issue list shows the same area. A pin shows the issue's summary and status; tapping that opens
 * the issue.
 */
public class IssuesMapFrag extends BaseFrag implements OnMapAndViewReadyListener.Callback,
        LoaderManager.LoaderCallbacks<IssueV2ResultSet>, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnInfoWindowClickListener {

    /**
     * Id of the pins loader. It must be unique within this fragment's LoaderManager.
     */
    private static final int ISSUE_MAP_LOADER = 1;
    /**
     * The zoom used whenever the map is moved to the issues place.
     */
    private static final float PLACE_ZOOM = 13;

    /**
     * Own fields: the members injector sets these directly, so they live in this package.
     */
    @Inject MapHelper mapHelper;
    @Inject SCFServiceV2 scfServiceV2;
    @Inject Bus bus;
    @Inject Retrofit retrofit;
    @Inject PlaceProvider placeProvider;

    @BindView(R.id.maplist_container) ViewGroup mapContainer;
    @BindView(R.id.issues_place_attribution) TextView placeAttribution;

    /**
     * Null before the map is ready and after the view is destroyed. The loader callback and
     * reloadIssues check it.
     */
    private GoogleMap map;
    /**
     * The markers currently on the map, so showPins can find the one whose info window is open.
     */
    private final List<Marker> pins = new ArrayList<>();
    /**
     * At most one issue fetch runs at a time; a newer tap or destroying the view cancels it.
     */
    private Call<IssueV2> issueCall;

    public static IssuesMapFrag newInstance() {
        return new IssuesMapFrag();
    }

    @Override
    public void onAttach(Context context) {
        // Injected before super.onAttach, so the fields are set when the base class runs.
        application().getNetworkComponent().plus(new IssuesMapFragmentModule()).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_issues_map, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showPlaceAttribution();
        // The map is handed over once it and its view are ready; while this fragment is hidden
        // its view is not laid out, so that waits until the map is first shown.
        mapHelper.initMap(this, this, R.id.maplist_container, getMapOptions());
    }

    @Override
    public void onDestroyView() {
        mapHelper.unregisterListeners();
        // Once the view is gone, a late loader result or reload finds no map and does nothing.
        map = null;
        // These markers belonged to the destroyed map.
        pins.clear();
        if (issueCall != null) {
            // Cancelled so a fetch started from a pin cannot finish after the view is gone.
            issueCall.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Starts on the issues place, else on the device's or community's place, else on the
     * standard view; unlike the standard options the map can be moved and zoomed.
     */
    private GoogleMapOptions getMapOptions() {
        // The chosen issues place takes precedence over the provider's starting location.
        LatLng start = getIssuesPlaceLatLng();
        if (start == null) {
            start = placeProvider.getStartingLocation();
        }
        GoogleMapOptions options = start != null
                ? MapOptionsFactory.getPreviousOptions(start, PLACE_ZOOM)
                : MapOptionsFactory.getStandardOptions();
        options.scrollGesturesEnabled(true);
        options.zoomGesturesEnabled(true);
        return options;
    }

    /**
     * Null while no issues place is chosen.
     */
    private LatLng getIssuesPlaceLatLng() {
        Place place = placeProvider.getIssuesPlace();
        return place.isUnknown() ? null : place.getPlaceLatLng();
    }

    private void showPlaceAttribution() {
        Place place = placeProvider.getIssuesPlace();
        if (place.isUnknown()) {
            placeAttribution.setVisibility(View.GONE);
        } else {
            placeAttribution.setText(getString(R.string.issues_place_attribution,
                    place.getName(getString(R.string.issues_place_default_name))));
            placeAttribution.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The listeners are set before the camera moves, so the idle event after the move loads
        // the pins.
        map.setOnCameraIdleListener(this);
        map.setOnInfoWindowClickListener(this);
        LatLng place = getIssuesPlaceLatLng();
        if (place != null) {
            // The camera reports idle once it is there, which loads the pins.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, PLACE_ZOOM));
        } else {
            // No move happens here, so the area the map started on is loaded directly.
            loadVisibleIssues();
        }
    }

    /**
     * The issues place changed: the map moves there (and loads its pins once it rests).
     */
    public void onIssuesPlaceChanged() {
        showPlaceAttribution();
        LatLng place = getIssuesPlaceLatLng();
        if (map != null && place != null) {
            // When there is no map yet, onMapReady moves to the place later.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, PLACE_ZOOM));
        }
    }

    /**
     * Loads the pins of the visible area again, e.g. after the filter changed. Before the map is
     * ready there is nothing to do: it loads when it gets ready.
     */
    public void reloadIssues() {
        if (map != null) {
            loadVisibleIssues();
        }
    }

    @Override
    public void onCameraIdle() {
        loadVisibleIssues();
    }

    /**
     * A loader already made is forced to load again rather than restarted: restarting stops the
     * old loader, which cancels every call of the shared issues repository, the list's included.
     */
    private void loadVisibleIssues() {
        // The bounds are stored before the loader is created or forced to load.
        placeProvider.setBounds(map.getProjection().getVisibleRegion().latLngBounds);
        Loader<IssueV2ResultSet> loader = getLoaderManager().getLoader(ISSUE_MAP_LOADER);
        if (loader == null) {
            // The first call creates the loader through onCreateLoader.
            getLoaderManager().initLoader(ISSUE_MAP_LOADER, null, this);
        } else {
            loader.forceLoad();
        }
    }

    //////////////////////////// Loader ////////////////////////////

    @Override
    public Loader<IssueV2ResultSet> onCreateLoader(int id, Bundle args) {
        return new IssueMapLoader(getContext());
    }

    @Override
    public void onLoadFinished(Loader<IssueV2ResultSet> loader, IssueV2ResultSet data) {
        // A result kept by the loader can arrive before a new view's map is ready; the map loads
        // again once it is.
        if (map == null) {
            return;
        }
        // The result is expected to be non-null.
        if (data.isOK()) {
            showPins(data);
        } else {
            Snackbar.make(rootFrag, R.string.err_cant_load_list, Snackbar.LENGTH_LONG)
                    .setAction(R.string.err_retry_btn_text, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadIssues();
                        }
                    }).show();
        }
    }

    @Override
    public void onLoaderReset(Loader<IssueV2ResultSet> loader) {
    }

    private void showPins(IssueV2ResultSet data) {
        // Tapping a pin centres the map on it, which reloads the pins: its info window stays.
        Object shownTag = null;
        for (Marker pin : pins) {
            if (pin.isInfoWindowShown()) {
                shownTag = pin.getTag();
            }
        }
        // This removes every marker from the map, and pins is emptied with it.
        map.clear();
        pins.clear();
        for (IssueV2 issueV2 : data.getIssues()) {
            Issue issue = Issue.fromIssue2(issueV2);
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(issue.getLat(), issue.getLng()))
                    .title(issue.getSummary())
                    .snippet(issue.getTranslatedStatus()));
            // The issue id is stored as the tag; onInfoWindowClick casts it back to Integer.
            marker.setTag(issue.getId());
            pins.add(marker);
            // With no open window, shownTag is null, and equals returns false for every pin.
            if (marker.getTag().equals(shownTag)) {
                marker.showInfoWindow();
            }
        }
    }

    //////////////////////////// Pins ////////////////////////////

    /**
     * The pins carry only a few fields of their issue, so the whole issue is fetched before it is
     * opened.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Only the most recent tap opens an issue.
        if (issueCall != null) {
            issueCall.cancel();
        }
        showProgressBar();
        // This relies on the tag being the Integer id set in showPins.
        issueCall = scfServiceV2.getIssue((Integer) marker.getTag());
        issueCall.enqueue(new RetrofitCallback<IssueV2>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<IssueV2> result) {
                hideProgressBar();
                if (result.isSuccessful()) {
                    IssueDetailActivity.startActivity(getContext(), Issue.fromIssue2(result.getResponseBody()));
                } else {
                    showIssueError(result);
                }
            }

            @Override
            public void onFailure(RetrofitResult<IssueV2> result) {
                hideProgressBar();
                showIssueError(result);
            }
        });
    }

    private void showIssueError(RetrofitResult<IssueV2> result) {
        // The message is chosen from the exception the result carries.
        Snackbar.make(rootFrag, NoticeItem.get(result.getException()).getTitle(), Snackbar.LENGTH_LONG).show();
    }
}
