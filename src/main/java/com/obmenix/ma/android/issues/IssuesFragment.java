package com.obmenix.ma.android.issues;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.board.BoardsFragment;
import com.obmenix.ma.android.dagger.issue.IssuesFragmentModule;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.fragments.FeedFrag;
import com.obmenix.ma.android.fragments.IssuesMapFrag;
import com.obmenix.ma.android.issues.filter.presentation.FilterIssuesActivity;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * The issues screen: the issue list and the issue map as child screens, one shown at a time, a
 * switch between them, the filter (its button tells whether a filter is active) and, when the
 * host offers a place picker, the issues place. A new filter or issues place reloads both.
 */
public class IssuesFragment extends BaseFrag {

    private static final String STATE_SHOW_MAP = ":State:ShowMap:Boolean";
    /**
     * These tags find the children restored after recreation, so they must stay distinct and
     * unchanged.
     */
    private static final String TAG_LIST = "IssuesFragment:list";
    private static final String TAG_MAP = "IssuesFragment:map";

    /**
     * Own fields: the members injector sets these directly, so they live in this package.
     */
    @Inject Bus bus;
    @Inject PlaceProvider placeProvider;
    @Inject AuthManagerHelper authManager;
    @Inject SearchFilterRepository searchFilterRepository;
    @Inject OptionsProvider optionsProvider;

    @BindView(R.id.issues_place_button) Button placeButton;
    @BindView(R.id.issues_filter_button) Button filterButton;
    @BindView(R.id.issues_toggle_button) Button toggleButton;

    private FeedFrag feedFrag;
    private IssuesMapFrag mapFrag;
    /**
     * Defaults to false, so a fresh screen shows the list.
     */
    private boolean showMap;

    /**
     * The issues place the children were loaded for; a different one on resume reloads them.
     */
    private LatLng shownPlace;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the base fields are set before any base-class
        // code runs during attach.
        application().getNetworkComponent().plus(new IssuesFragmentModule()).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_issues, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // top-level screen: no up arrow
        onFragmentInteractionListener.disableUpAction();

        // The flag is restored before the add transaction so the right child is hidden. A fresh
        // start keeps false, which hides the map.
        if (savedInstanceState != null) {
            showMap = savedInstanceState.getBoolean(STATE_SHOW_MAP);
        }

        // The children live in the child manager, so they are saved and restored with this
        // fragment, hidden state included.
        FragmentManager childFm = getChildFragmentManager();
        feedFrag = (FeedFrag) childFm.findFragmentByTag(TAG_LIST);
        mapFrag = (IssuesMapFrag) childFm.findFragmentByTag(TAG_MAP);
        // After recreation both children come back restored. Only a fresh screen, or one missing a
        // child, adds them.
        if (feedFrag == null || mapFrag == null) {
            // Bounds a map showed earlier may belong to another place; the list starts around the
            // issues place and the map sets new bounds once it is shown.
            placeProvider.setBounds(null);
            feedFrag = FeedFrag.newInstance();
            mapFrag = IssuesMapFrag.newInstance();
            // Both children share one container. Exactly one is hidden, matching showMap.
            childFm.beginTransaction()
                    .add(R.id.issues_container, feedFrag, TAG_LIST)
                    .add(R.id.issues_container, mapFrag, TAG_MAP)
                    .hide(showMap ? feedFrag : mapFrag)
                    .commit();
        }
        showToggleState();
        // Records the place the children were loaded for, so onResume reloads only after a change.
        shownPlace = placeProvider.getIssuesPlace().getPlaceLatLng();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SHOW_MAP, showMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkIfDefault is passed straight through as isDefaultFilter.
        showFilterState(searchFilterRepository.getSearchFilter().checkIfDefault());
        showPlace();

        // The host's place picker stores the new place while this screen is in the background.
        LatLng place = placeProvider.getIssuesPlace().getPlaceLatLng();
        // place must not be null, since equals is called on it.
        if (!place.equals(shownPlace)) {
            shownPlace = place;
            // Bounds of the old place must not limit the list any longer; the map sets new ones
            // once it has moved.
            placeProvider.setBounds(null);
            mapFrag.onIssuesPlaceChanged();
            feedFrag.reloadIssues();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FilterIssuesActivity.FILTER_ISSUES_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // data must not be null on RESULT_OK. A missing extra counts as the default
                // filter.
                showFilterState(data.getBooleanExtra("filterState", true));
                // Both children reload, the hidden one too, so switching views already shows the
                // new filter.
                mapFrag.reloadIssues();
                feedFrag.reloadIssues();
            }
        } else {
            // Other request codes go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The place button shows only when the host can pick a place and place search is enabled.
     */
    private void showPlace() {
        if (optionsProvider.isPlaceSearchEnabled()
                && getActivity() instanceof BoardsFragment.OnBoardsInteractionListener) {
            placeButton.setText(placeProvider.getIssuesPlace().getName(getString(R.string.issues_choose_place)));
            placeButton.setVisibility(View.VISIBLE);
        } else {
            placeButton.setVisibility(View.GONE);
        }
    }

    /**
     * isDefaultFilter: every status, newest first, no search text.
     */
    private void showFilterState(boolean isDefaultFilter) {
        filterButton.setText(isDefaultFilter ? R.string.issues_filter : R.string.issues_filter_active);
    }

    private void showToggleState() {
        toggleButton.setText(showMap ? R.string.issues_show_list : R.string.issues_show_map);
    }

    @OnClick(R.id.issues_toggle_button)
    void onToggleClicked() {
        // The flag is flipped first so hide and show use the new value. For example, false becomes
        // true, which hides the list and shows the map.
        showMap = !showMap;
        getChildFragmentManager().beginTransaction()
                .hide(showMap ? feedFrag : mapFrag)
                .show(showMap ? mapFrag : feedFrag)
                .commit();
        showToggleState();
    }

    @OnClick(R.id.issues_filter_button)
    void onFilterClicked() {
        startActivityForResult(FilterIssuesActivity.startIntent(getContext()),
                FilterIssuesActivity.FILTER_ISSUES_REQUEST);
    }

    /**
     * The cast holds because the button is visible only when the host implements the listener; see
     * showPlace.
     */
    @OnClick(R.id.issues_place_button)
    void onPlaceClicked() {
        ((BoardsFragment.OnBoardsInteractionListener) getActivity()).pickPlace(PlaceProvider.Key.Issues);
    }
}
