/*
 * Stand-in for Google Maps' LocationSource: what the GoogleMap stand-in activates to receive the
 * device position for its my-location layer; written for this project, not the real library.
 */
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
