/*
 * Declares a Retrofit GET that fetches the mobile app configuration as MobileAppConfigResponse.
 */
package com.obmenix.ma.android.net.retrofit.api;

import com.obmenix.ma.android.net.response.mobileappconfigs.MobileAppConfigResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SCFService {

    @GET("scf/v1/mobile_app_config")
    Call<MobileAppConfigResponse> getMobileAppConfig();
}
