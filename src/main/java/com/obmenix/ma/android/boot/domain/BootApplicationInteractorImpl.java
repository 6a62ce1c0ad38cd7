/*
 * Fetches the mobile app configuration through ApplicationConfigRepository, acting as that
 * repository's callback. On success it applies the result to local state before notifying its own
 * Callback. It saves the help HTML from OptionsProvider into SharedPreferences. When the
 * organization has a default location, it makes that the default place and fills in the issues and
 * community places that are still unknown. Failure is passed straight through, and setCallback
 * must precede fetchMobileAppConfig because both result paths call the callback without a null
 * check.
 */
package com.obmenix.ma.android.boot.domain;

import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.net.response.mobileappconfigs.Organization;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.PlaceProvider;

import javax.inject.Named;

public class BootApplicationInteractorImpl implements BootApplicationInteractor, ApplicationConfigRepository.Callback {

    /**
     * Preferences key under which the help HTML is saved after each successful fetch.
     */
    private static final String HTML_HELP_TEXT_KEY = "SharedPreferences:String:HtmlHelpTExt";
    private final PlaceProvider placeProvider;
    private final ApplicationConfigRepository applicationConfigRepository;
    private SharedPreferences sharedPreferences;
    private OptionsProvider optionsProvider;

    private Callback callback;

    public BootApplicationInteractorImpl(final PlaceProvider placeProvider,
                                         final ApplicationConfigRepository applicationConfigRepository,
                                         final @Named("mobile_config_options") SharedPreferences sharedPreferences,
                                         final OptionsProvider optionsProvider) {
        this.placeProvider = placeProvider;
        this.applicationConfigRepository = applicationConfigRepository;
        this.sharedPreferences = sharedPreferences;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public void destroy() {
        applicationConfigRepository.destroy();
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void fetchMobileAppConfig() {
        applicationConfigRepository.fetchMobileAppConfig(this);
    }

    @Override
    public void onFetchMobileAppConfigSuccess(final Organization org) {
        final String htmlHelpText = optionsProvider.getHelpHtml();

        // A null help text leaves any previously saved value in place.
        if (htmlHelpText != null) {
            sharedPreferences.edit().putString(HTML_HELP_TEXT_KEY, htmlHelpText).apply();
        }

        if (org.getDefaultLocation() != null) {
            final String locationName = org.getDefaultLocation();
            final double lat = org.getDefaultLocationPoint().getLatitude();
            final double lng = org.getDefaultLocationPoint().getLongitude();
            final Place defaultPlace = new Place(locationName, new LatLng(lat, lng));

            placeProvider.setDefaultPlace(defaultPlace);
            // Places the user already has are kept, and only unknown ones take the organization
            // default.
            if (placeProvider.getIssuesPlace().isUnknown()) {
                placeProvider.setIssuesPlace(defaultPlace);
            }

            if (placeProvider.getCommunityPlace().isUnknown()) {
                placeProvider.setCommunityPlace(defaultPlace);
            }
        }

        callback.onFetchMobileAppConfigSuccess();
    }

    @Override
    public void onFetchMobileAppConfigFailure() {
        callback.onFetchMobileAppConfigFailure();
    }
}
