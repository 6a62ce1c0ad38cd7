package com.obmenix.ma.android.location;

/**
 * A named position read from assets/json/test_locations.json (see TestLocationList); while one is
 * forced on the location adapter it stands as the device's position.
 */
public class PresetLocation {
    /**
     * Latitude and longitude are in degrees and are copied onto a Location by forceMockLocation.
     */
    private String name;
    private double lat;
    private double lng;

    /**
     * A position typed in the About screen's developer console.
     */
    public PresetLocation(String name, double lat, double lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
