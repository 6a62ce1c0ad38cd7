/*
 * Holds app configuration switches and a help HTML string. Only outsideZonesNotice and
 * placeSearchEnabled have setters; the other fields are read-only here.
 */
package com.obmenix.ma.android.net.response.mobileappconfigs;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Options {

    private boolean outsideZonesNotice;

    // Boxed, so it can be null when unset; callers must check for null before unboxing the
    // getter's result.
    private Boolean placeSearchEnabled;

    private String helpHtml;

    private boolean ratingsPrompt;
    
    private boolean showOnboarding;

    public boolean showOutsideZonesNotice() {
        return outsideZonesNotice;
    }

    public void setOutsideZonesNotice(boolean outsideZonesNotice) {
        this.outsideZonesNotice = outsideZonesNotice;
    }

    public void setPlaceSearchEnabled(Boolean placeSearchEnabled) {
        this.placeSearchEnabled = placeSearchEnabled;
    }

    public Boolean isPlaceSearchEnabled() {
        return placeSearchEnabled;
    }

    public String getHelpHtml() {
        return helpHtml;
    }

    public boolean isRatingsPrompt() {
        return ratingsPrompt;
    }

    public boolean showOnboarding() {
        return showOnboarding;
    }
}
