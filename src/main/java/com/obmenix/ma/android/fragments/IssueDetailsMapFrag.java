/*
 * Shows one issue, passed in as a Parcelable argument, on a map the user can move, with a single
 * marker. newInstance stores the issue and onCreate reads it back. onViewCreated asks MapHelper
 * for a map centred on the issue at zoom 16, and onMapReady then places the marker. MapHelper's
 * listeners are unregistered when the view is destroyed.
 */
package com.obmenix.ma.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.issue.IssueDetailsMapFragmentModule;
import com.obmenix.ma.android.fragments.map.MapHelper;
import com.obmenix.ma.android.fragments.map.MapOptionsFactory;
import com.obmenix.ma.android.fragments.map.OnMapAndViewReadyListener;
import com.obmenix.ma.android.objects.issue.Issue;

import javax.inject.Inject;

/**
 * Full-screen map of one issue: a marker at the issue (its summary and address in the marker's
 * info window), on a map the user can pan and zoom.
 */
public class IssueDetailsMapFrag extends BaseFrag implements OnMapAndViewReadyListener.Callback {

    /**
     * Bundle key for the issue: newInstance writes it and onCreate reads it, so the fragment must
     * be created through newInstance.
     */
    private static final String ARG_ISSUE = "Arg:Issue:Parcel";
    private static final float MAP_ZOOM = 16;

    @Inject Context context;
    @Inject MapHelper mapHelper;

    private Issue issue;

    public static IssueDetailsMapFrag newInstance(Issue issue) {
        IssueDetailsMapFrag frag = new IssueDetailsMapFrag();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ISSUE, issue);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are already set when the
        // base class's onAttach runs.
        application().getNetworkComponent().plus(new IssueDetailsMapFragmentModule()).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        issue = getArguments().getParcelable(ARG_ISSUE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_issue_details_map, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GoogleMapOptions options = MapOptionsFactory.getPreviousOptions(getIssueLatLng(), MAP_ZOOM);
        // The factory's options start at the issue with zoom MAP_ZOOM; scroll and zoom gestures
        // are switched on afterwards on those same options.
        options.scrollGesturesEnabled(true);
        options.zoomGesturesEnabled(true);
        mapHelper.initMap(this, this, R.id.dtl_map_container, options);
    }

    @Override
    public void onDestroyView() {
        // Listeners are dropped before the base class tears down the view.
        mapHelper.unregisterListeners();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // In the marker's info window, the summary is the title and the address appears below it
        // as the snippet.
        googleMap.addMarker(new MarkerOptions()
                .position(getIssueLatLng())
                .title(issue.getSummary())
                .snippet(issue.getAddress()));
    }

    private LatLng getIssueLatLng() {
        // Built anew from the issue's coordinates on each call. LatLng clamps latitude to -90..90
        // and wraps longitude into -180..180, so a stored longitude of 190 becomes -170.
        return new LatLng(issue.getLat(), issue.getLng());
    }
}
