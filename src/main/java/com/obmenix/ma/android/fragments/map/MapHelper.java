/*
 * Hosts a map inside a parent fragment's child fragment manager and connects it to a caller's
 * callback. initMap stores the callback, then finds or adds an EnhancedMapFragment in the given
 * container and registers this helper on it. Once the map fragment's view exists, onViewCreated
 * builds an OnMapAndViewReadyListener from that fragment and the stored callback. Callers are
 * expected to call unregisterListeners before calling initMap again.
 */
package com.obmenix.ma.android.fragments.map;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.crash.FirebaseCrash;
import com.obmenix.ma.android.dagger.common.scopes.PerFragment;

import javax.inject.Inject;

@PerFragment
public class MapHelper implements EnhancedMapFragment.Callback {

	private OnMapAndViewReadyListener onMapAndViewReadyListener;
	private OnMapAndViewReadyListener.Callback callback;

	@Inject
	public MapHelper() {
	}

	public SupportMapFragment initMap(Fragment parent,
									  OnMapAndViewReadyListener.Callback callback,
									  @IdRes int containerId,
									  @Nullable GoogleMapOptions options) {
		// A non-null callback means a previous initMap was never paired with unregisterListeners,
		// so the helper logs an error and clears that state first.
		if (this.callback != null) {
			FirebaseCrash.logcat(Log.ERROR, "MapHelper", "Attempt to call initMap twice, likely missing call to 'unregisterListeners'. Unregistering listeners as a precaution");
			unregisterListeners();
		}
		this.callback = callback;

		// Add the map fragment and register this helper as its callback
		return findOrCreateFragment(parent, containerId, options);
	}

	private EnhancedMapFragment findOrCreateFragment(Fragment parent, @IdRes int containerId, @Nullable GoogleMapOptions options) {
		FragmentManager childFm = parent.getChildFragmentManager();
		// The container may already hold the map fragment, for example after the parent is
		// recreated; a fragment of another type there makes this cast throw.
		EnhancedMapFragment mapFrag = (EnhancedMapFragment) childFm.findFragmentById(containerId);
		if (mapFrag == null) {
			mapFrag = EnhancedMapFragment.newInstance(options);
			FragmentTransaction updateMapTransaction = childFm.beginTransaction();
			updateMapTransaction.add(containerId, mapFrag);
			updateMapTransaction.commit();
			// Runs the commit at once, so the new fragment is added before this method returns.
			childFm.executePendingTransactions();
		}

		// Registered on both found and new fragments, so a reused fragment also reports back to
		// this helper.
		mapFrag.setCallback(this);
		return mapFrag;
	}

	/**
	 * Callback from the map fragment once its view has been created
	 */
	@Override
	public void onViewCreated(EnhancedMapFragment fragment) {
		// Pairs the fragment with whatever callback is stored at this moment.
		this.onMapAndViewReadyListener = new OnMapAndViewReadyListener(fragment, callback);
	}

	public void unregisterListeners() {
		if (onMapAndViewReadyListener != null) {
			onMapAndViewReadyListener.unregisterListeners();
		}

		// Clearing the callback lets the next initMap proceed without logging an error.
		callback = null;
	}
}
