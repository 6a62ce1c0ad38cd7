package com.obmenix.ma.android.fragments.map;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * A {@link com.google.android.gms.maps.SupportMapFragment} that is enhanced to notify interested
 * parties when its view has been created. It also sets the given {@link GoogleMapOptions}
 * parcelable onto the arguments bundle.
 */
public class EnhancedMapFragment extends SupportMapFragment {

	/**
	 * Lets a listener learn when the map view exists, since the map is not usable earlier.
	 */
	public interface Callback {

		void onViewCreated(EnhancedMapFragment fragment);
	}

	public static final String MAP_OPTIONS_BUNDLE_KEY = "MapOptions";
	private Callback callback;

	public static EnhancedMapFragment newInstance(GoogleMapOptions options) {
		EnhancedMapFragment frag = new EnhancedMapFragment();

		Bundle args = new Bundle();
		// The options travel in the arguments bundle so they survive fragment recreation.
		args.putParcelable(MAP_OPTIONS_BUNDLE_KEY, options);
		frag.setArguments(args);
		return frag;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The superclass runs first so the view is fully set up before the callback sees it.
		super.onViewCreated(view, savedInstanceState);
		// With no callback set, view creation goes unreported; set it before the view is created.
		if (callback != null) {
			callback.onViewCreated(this);
		}
	}
}
