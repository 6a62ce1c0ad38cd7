/*
 * Reads app-wide options and organization details from the stored mobile app config. It
 * substitutes an empty Options or Organization when the config or that section is missing, so
 * getOptions and getOrganization never return null. Every accessor re-reads the repository, so the
 * values follow the latest stored config at call time.
 */
package com.obmenix.ma.android.providers;

import com.obmenix.ma.android.dagger.common.scopes.PerApplication;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.net.response.mobileappconfigs.MobileAppConfigResponse;
import com.obmenix.ma.android.net.response.mobileappconfigs.Options;
import com.obmenix.ma.android.net.response.mobileappconfigs.Organization;

import javax.inject.Inject;

@PerApplication
public class OptionsProvider {

    private ApplicationConfigRepository applicationConfigRepository;

    @Inject
    public OptionsProvider(ApplicationConfigRepository applicationConfigRepository) {
        this.applicationConfigRepository = applicationConfigRepository;
    }

    public Options getOptions(){
        MobileAppConfigResponse config = applicationConfigRepository.getMobileAppConfigResponse();
        return config != null && config.getOptions() != null ? config.getOptions() : new Options();
    }

    public boolean isPlaceSearchEnabled() {
        // A missing place-search flag counts as enabled; the flag is read twice, and each read
        // fetches the config again.
        return getOptions().isPlaceSearchEnabled() != null ? getOptions().isPlaceSearchEnabled() : true;
    }

    public boolean showOutsideZonesNotice() {
        return getOptions().showOutsideZonesNotice();
    }

    public Organization getOrganization(){
        MobileAppConfigResponse config = applicationConfigRepository.getMobileAppConfigResponse();
        // Uses the same fallback as getOptions, which lets getOrganizationName call getName
        // without a null check on the organization.
        return config != null && config.getOrganization() != null ? config.getOrganization() : new Organization();
    }

    public String getHelpHtml() {
        return getOptions().getHelpHtml();
    }

    public boolean showRatingsprompt() {
        return getOptions().isRatingsPrompt();
    }

    public String getOrganizationName() {
        return getOrganization().getName();
    }

    public boolean showOnboarding() {
        return getOptions().showOnboarding();
    }
}
