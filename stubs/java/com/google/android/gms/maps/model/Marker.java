/*
 * Stand-in for Google Maps' Marker: a plain marker kept by the GoogleMap stand-in (position,
 * title, snippet, tag, info window state), written for this project, not the real library.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    /**
     * The map that holds a marker; the GoogleMap stand-in implements it to redraw the markers.
     */
    public interface Owner {

        void onMarkerChanged(Marker marker);
    }

    private final Owner owner;
    /**
     * Fixed at creation; the real Marker can be moved with setPosition.
     */
    private final LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Shows the info window (title and snippet) above the marker; a marker without a title has
     * none.
     */
    public void showInfoWindow() {
        if (title != null) {
            infoWindowShown = true;
            owner.onMarkerChanged(this);
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            owner.onMarkerChanged(this);
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
