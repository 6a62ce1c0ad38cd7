/*
 * Builds GoogleMapOptions presets that share one base setup: bearing 0, normal map type, not drawn
 * on top, and compass, scroll, rotate and tilt gestures off. The presets differ only in the camera
 * center, the zoom level, and whether zoom controls are shown.
 */
package com.obmenix.ma.android.fragments.map;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.constants.LocationConstants;
import com.obmenix.ma.android.util.LocationUtils;

/**
 * Factory that generates {@link GoogleMapOptions} for a {@link GoogleMap} contained within a
 * fragment
 */
public class MapOptionsFactory {

	/**
	 * Always centers on the fixed US center point at zoom 4, with zoom controls shown.
	 */
	public static GoogleMapOptions getStandardOptions() {
		CameraPosition.Builder camBuilder = CameraPosition.builder();
		camBuilder.bearing(0);
		camBuilder.target(LocationConstants.US_CENTER_LATLNG);
		camBuilder.zoom(4);
		CameraPosition camPosition = camBuilder.build();

		GoogleMapOptions opts = new GoogleMapOptions();
		opts.zOrderOnTop(false);
		opts.compassEnabled(false);
		opts.scrollGesturesEnabled(false);
		opts.rotateGesturesEnabled(false);
		opts.tiltGesturesEnabled(false);
		opts.zoomControlsEnabled(true);
		opts.mapType(GoogleMap.MAP_TYPE_NORMAL);
		opts.camera(camPosition);
		return opts;
	}

	/**
	 * Same settings as the standard preset, but restores the camera to the caller's last center
	 * and zoom.
	 */
	public static GoogleMapOptions getPreviousOptions(LatLng lastCenter, float zoom) {
		CameraPosition.Builder camBuilder = CameraPosition.builder();
		camBuilder.bearing(0);
		camBuilder.target(lastCenter);
		camBuilder.zoom(zoom);
		CameraPosition camPosition = camBuilder.build();

		GoogleMapOptions opts = new GoogleMapOptions();
		opts.zOrderOnTop(false);
		opts.compassEnabled(false);
		opts.scrollGesturesEnabled(false);
		opts.rotateGesturesEnabled(false);
		opts.tiltGesturesEnabled(false);
		opts.zoomControlsEnabled(true);
		opts.mapType(GoogleMap.MAP_TYPE_NORMAL);
		opts.camera(camPosition);
		return opts;
	}

	/**
	 * Starts at the US center zoomed out to 2; a location that converts to a non-null LatLng moves
	 * the camera there at zoom 17. For example, a null location keeps zoom 2.
	 */
	public static GoogleMapOptions getMiniMapOptions(Location userLocation) {
		LatLng initCenter = LocationConstants.US_CENTER_LATLNG;
		float zoom = 2;

		// Use previous position if possible
		if (userLocation != null) {
			LatLng lastCenter = LocationUtils.latLng(userLocation);
			if (lastCenter != null) {
				initCenter = lastCenter;
				zoom = 17;
			}
		}

		CameraPosition.Builder camBuilder = CameraPosition.builder();
		camBuilder.bearing(0);
		camBuilder.target(initCenter);
		camBuilder.zoom(zoom);
		CameraPosition camPosition = camBuilder.build();

		GoogleMapOptions opts = new GoogleMapOptions();
		opts.zOrderOnTop(false);
		opts.compassEnabled(false);
		opts.scrollGesturesEnabled(false);
		opts.rotateGesturesEnabled(false);
		opts.tiltGesturesEnabled(false);
		// Unlike the other presets, the mini map hides its zoom controls.
		opts.zoomControlsEnabled(false);
		opts.mapType(GoogleMap.MAP_TYPE_NORMAL);
		opts.camera(camPosition);
		return opts;
	}
}
