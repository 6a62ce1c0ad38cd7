package com.obmenix.ma.android.fragments.map;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Waits until the map fragment's view has been laid out (it has a size, so camera updates that
 * depend on it work) and its {@link GoogleMap} is ready, then calls the callback once.
 * <p>
 * Built by {@link MapHelper} when the map fragment's view has been created.
 */
public class OnMapAndViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener, OnMapReadyCallback {

	/**
	 * Receives the map once both the map and its view are ready.
	 */
	public interface Callback {

		void onMapReady(GoogleMap googleMap);
	}

	private final View mapView;
	/**
	 * Not final: it is nulled after firing and on unregister.
	 */
	private Callback callback;

	private boolean isViewReady;
	private boolean isMapReady;
	private GoogleMap googleMap;

	public OnMapAndViewReadyListener(SupportMapFragment mapFragment, Callback callback) {
		// The fragment's view must already exist, because registerListeners reads its size right
		// away.
		this.mapView = mapFragment.getView();
		this.callback = callback;
		registerListeners(mapFragment);
	}

	private void registerListeners(SupportMapFragment mapFragment) {
		// A view that already has a size needs no layout pass.
		if (mapView.getWidth() != 0 && mapView.getHeight() != 0) {
			isViewReady = true;
		} else {
			mapView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
		// The map is requested in both branches, so map readiness and layout readiness can arrive
		// in either order.
		mapFragment.getMapAsync(this);
	}

	/**
	 * Stops listening; a map or layout reported afterwards no longer reaches the callback.
	 */
	public void unregisterListeners() {
		removeLayoutListener();
		// getMapAsync cannot be withdrawn, so a late map still arrives. The null callback is what
		// keeps it from firing.
		callback = null;
	}

	private void removeLayoutListener() {
		mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// The map is kept in case layout finishes after it, so the layout path can still hand it
		// over.
		this.googleMap = googleMap;
		isMapReady = true;
		fireCallbackIfReady();
	}

	@Override
	public void onGlobalLayout() {
		// Every layout pass of the window lands here; a hidden map's view is not laid out.
		if (mapView.getWidth() == 0 || mapView.getHeight() == 0) {
			return;
		}
		removeLayoutListener();
		isViewReady = true;
		fireCallbackIfReady();
	}

	private void fireCallbackIfReady() {
		// Whichever of the two events comes second fires the callback.
		if (isViewReady && isMapReady && callback != null) {
			Callback readyCallback = callback;
			// Cleared first, so the callback runs only once.
			callback = null;
			readyCallback.onMapReady(googleMap);
		}
	}
}
