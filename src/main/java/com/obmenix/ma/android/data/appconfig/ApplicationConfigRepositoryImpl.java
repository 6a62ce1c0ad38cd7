/*
 * Fetches the mobile app configuration over Retrofit and keeps the response in memory, so later
 * fetches answer from that copy without a network call. fetchMobileAppConfig either answers at
 * once from the cached response or enqueues a request whose result fills the cache and then
 * reaches the caller's callback. getMobileAppConfigResponse returns whatever is cached, which
 * stays null until a response arrives, and destroy cancels the last enqueued request.
 */
package com.obmenix.ma.android.data.appconfig;

import com.obmenix.ma.android.net.response.mobileappconfigs.MobileAppConfigResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFService;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ApplicationConfigRepositoryImpl implements ApplicationConfigRepository {

    private final Retrofit retrofit;
    private final SCFService scfService;

    /**
     * Holds only the most recently enqueued request so destroy can cancel it; each fetch that
     * misses the cache replaces it.
     */
    private Call<MobileAppConfigResponse> getDedicatedAppDefaultLocationCall;

    private MobileAppConfigResponse mobileAppConfigResponse;

    public ApplicationConfigRepositoryImpl( SCFService scfService, Retrofit retrofit) {
        this.scfService = scfService;
        this.retrofit = retrofit;
    }

    @Override
    public void destroy() {
        if (getDedicatedAppDefaultLocationCall != null) {
            getDedicatedAppDefaultLocationCall.cancel();
        }
    }

    @Override
    public MobileAppConfigResponse getMobileAppConfigResponse() {
        return mobileAppConfigResponse;
    }

    @Override
    public void fetchMobileAppConfig (final Callback callback) {
        // A cached response answers the callback synchronously, inside this call, rather than
        // through Retrofit's callback.
        if(mobileAppConfigResponse!=null){
            callback.onFetchMobileAppConfigSuccess(mobileAppConfigResponse.getOrganization());
        } else {
            getDedicatedAppDefaultLocationCall = scfService.getMobileAppConfig();
            getDedicatedAppDefaultLocationCall.enqueue(new RetrofitCallback<MobileAppConfigResponse>(retrofit) {
                @Override
                public void onResponse(RetrofitResult<MobileAppConfigResponse> result) {
                    // The body is stored before the success check, so the cache takes whatever
                    // body the result holds, and a later fetch goes to the network only while this
                    // field is still null.
                    mobileAppConfigResponse = result.getResponseBody();
                    if (result.isSuccessful()) callback.onFetchMobileAppConfigSuccess(mobileAppConfigResponse.getOrganization());
                    else callback.onFetchMobileAppConfigFailure();
                }

                @Override
                public void onFailure(RetrofitResult<MobileAppConfigResponse> error) {
                    callback.onFetchMobileAppConfigFailure();
                }
            });
        }
    }
}
