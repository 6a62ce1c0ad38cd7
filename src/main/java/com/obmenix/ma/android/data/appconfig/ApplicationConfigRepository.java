/*
 * Declares how to fetch the mobile app configuration asynchronously and how to read the last
 * response held by the implementation; the callback receives the organization or a bare failure.
 */
package com.obmenix.ma.android.data.appconfig;

import com.obmenix.ma.android.base.domain.repositories.Repository;
import com.obmenix.ma.android.net.response.mobileappconfigs.MobileAppConfigResponse;
import com.obmenix.ma.android.net.response.mobileappconfigs.Organization;

public interface ApplicationConfigRepository extends Repository {

    interface Callback {
        void onFetchMobileAppConfigSuccess(Organization organization);
        void onFetchMobileAppConfigFailure();
    }

    void fetchMobileAppConfig(Callback callback);
    MobileAppConfigResponse getMobileAppConfigResponse();
}
