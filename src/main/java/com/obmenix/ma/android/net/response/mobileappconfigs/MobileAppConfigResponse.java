package com.obmenix.ma.android.net.response.mobileappconfigs;

/**
 * The app-wide configuration: the organization running the app and its option flags. Either may
 * be missing from the response.
 */
public class MobileAppConfigResponse {

    /**
     * Gson fills these fields from keys of the same name. Callers check both getters for null.
     */
    private Organization organization;

    private Options options;

    public Organization getOrganization() {
        return organization;
    }

    public Options getOptions() {
        return options;
    }
}
