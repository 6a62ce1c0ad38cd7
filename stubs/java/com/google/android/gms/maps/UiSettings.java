/*
 * Stand-in for Google Maps' UiSettings: the on/off state of the map's controls and gestures, as
 * honoured by the placeholder view of the GoogleMap stand-in (zoom buttons, my-location button,
 * drag to pan); written for this project, not the real library.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private final GoogleMap map;
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean mapToolbarEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    UiSettings(GoogleMap map, GoogleMapOptions options) {
        this.map = map;
        if (options.zoomControlsEnabled != null) {
            zoomControlsEnabled = options.zoomControlsEnabled;
        }
        if (options.compassEnabled != null) {
            compassEnabled = options.compassEnabled;
        }
        if (options.scrollGesturesEnabled != null) {
            scrollGesturesEnabled = options.scrollGesturesEnabled;
        }
        if (options.zoomGesturesEnabled != null) {
            zoomGesturesEnabled = options.zoomGesturesEnabled;
        }
        if (options.rotateGesturesEnabled != null) {
            rotateGesturesEnabled = options.rotateGesturesEnabled;
        }
        if (options.tiltGesturesEnabled != null) {
            tiltGesturesEnabled = options.tiltGesturesEnabled;
        }
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        map.redraw();
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        map.redraw();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
    }
}
