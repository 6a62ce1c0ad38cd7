/*
 * Startup use case that fetches the mobile app configuration and reports success or failure, with
 * no data attached, to a registered Callback.
 */
package com.obmenix.ma.android.boot.domain;

import com.obmenix.ma.android.base.domain.interactors.Interactor;

public interface BootApplicationInteractor extends Interactor<BootApplicationInteractor.Callback> {

    void fetchMobileAppConfig();

    interface Callback {

        void onFetchMobileAppConfigSuccess();

        void onFetchMobileAppConfigFailure();
    }
}
