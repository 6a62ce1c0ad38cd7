/*
 * Stand-in for Google Maps' CameraUpdate: a change of camera made by CameraUpdateFactory and
 * applied by the GoogleMap stand-in; written for this project, not the real library.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {

        CameraPosition apply(CameraPosition current);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
