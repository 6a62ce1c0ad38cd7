package com.obmenix.ma.android.objects;

import java.util.List;

/**
 * A dedicated ("branded") app: its title, the zones it is limited to and its options. Read from
 * the dedicated app settings by config.DedicatedAppManager.
 */
public class DedicatedApp {

    private String title;
    /**
     * Null when the app is not limited to zones.
     */
    private List<Integer> allowedZoneIds;
    /**
     * Defaults to all switches off, so an app made with DedicatedApp(String) has options.
     */
    private Options options = new Options();

    /**
     * Private: other code creates apps only through the title constructor.
     */
    private DedicatedApp() {
    }

    /**
     * An app with the given title, no zone limits and default options.
     */
    public DedicatedApp(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getAllowedZoneIds() {
        // Returns the list itself. Check for null before use, since null means no zone limit.
        return allowedZoneIds;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * The dedicated app's switches (not the mobile app config options of the server).
     */
    public static class Options {
        /**
         * When set, reporting offers only the request types of the allowed zones.
         */
        public boolean hideNonDedicatedRequestTypes;
    }
}
