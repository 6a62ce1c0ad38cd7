/*
 * Stand-in for Google Maps' OnMapReadyCallback, written for this project, not the real library.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
