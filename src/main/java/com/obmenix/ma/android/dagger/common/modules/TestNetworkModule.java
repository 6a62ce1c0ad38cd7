package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import okhttp3.Interceptor;

/**
 * Swaps the analytics interceptor for a pass-through one; everything else comes from
 * NetworkModule.
 */
public class TestNetworkModule extends NetworkModule {

    // Passes every request through unchanged instead of recording analytics.
    @Override
    public Interceptor provideAnalyticsInterceptor(Application application) {
        return chain -> chain.proceed(chain.request());
    }

    /**
     * Constructs a NetworkModule with the given base URL.
     */
    public TestNetworkModule(String baseUrl) {
        super(baseUrl);
    }


}
