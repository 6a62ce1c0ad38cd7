/*
 * Supplies the app's HTTP stack to Dagger. A disk cache, a Gson instance and three interceptors
 * feed one OkHttpClient, which backs two Retrofit instances. Both instances share the base URL
 * given to the constructor but use different converters: the unqualified one reads plain strings
 * and Gson JSON, and the "jsonapi" one reads JSON:API documents through Moshi. Each service
 * interface is created from one of these two instances. Every provider is @PerApplication, so
 * within a component the cache, client and interceptors are built once and shared by every
 * service.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.dagger.common.scopes.PerApplication;
import com.obmenix.ma.android.date.DateUtil;
import com.obmenix.ma.android.jsonapi.JsonApiConverterFactory;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.net.retrofit.api.AuthenticationInterceptor;
import com.obmenix.ma.android.net.retrofit.api.OAuthService;
import com.obmenix.ma.android.net.retrofit.api.SCFService;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import moe.banana.jsonapi2.ResourceAdapterFactory;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@dagger.Module
public class NetworkModule {

    /**
     * Read timeout, in seconds, for the shared client: a read that waits longer than 35 seconds
     * for data fails with a timeout instead of blocking the call.
     */
    private static final int READ_TIMEOUT = 35;

    /**
     * Root URL for both Retrofit instances, read only when they are built. Retrofit rejects it at
     * build time if it does not parse as an HTTP URL or if its path does not end with a slash.
     */
    private final String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    @PerApplication
    @Provides
    public Cache provideOkHttpCache(Application application) {
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // Responses are stored under the app's cache directory, and OkHttp evicts old entries once
        // their total size passes the limit.
        return new Cache(application.getCacheDir(), cacheSize);
    }


    @PerApplication
    @Provides
    public Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps camelCase Java fields to snake_case JSON keys, so a field createdAt reads and
        // writes the key "created_at".
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Dates are read and written with the pattern in DateUtil.API_DATE_FORMAT, and Gson fails
        // to parse a date string in any other shape.
        gsonBuilder.setDateFormat(DateUtil.API_DATE_FORMAT);
        return gsonBuilder.create();
    }

    @PerApplication
    @Provides
    public HttpLoggingInterceptor provideLoggingInterceptor() {
        // BASIC logs only the request line and the response status with its size and timing, not
        // headers or bodies.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    @PerApplication
    @Provides
    @Named("authentication")
    public Interceptor provideAuthenticationInterceptor(Application application, AuthManagerHelper authManager) {
        // The name qualifier is needed because this interceptor and the analytics one share the
        // Interceptor type, and provideOkHttpClient picks each one by name.
        return new AuthenticationInterceptor(application, authManager);
    }

    @PerApplication
    @Provides
    @Named("analytics")
    public Interceptor provideAnalyticsInterceptor(Application application) {
        // The device ID and model are read once, when this provider first runs, and the lambda
        // captures them, so every request carries the same values for the life of the component.
        String deviceId = FirebaseInstanceId.getInstance().getId();
        String deviceName = Build.MODEL;
        return chain -> {
            Request request = chain.request();

            // Appends three query parameters to every request URL. addQueryParameter adds rather
            // than replaces, so a URL that already has device_id ends up with two of them.
            HttpUrl url = request.url()
                    .newBuilder()
                    .addQueryParameter("device_id", deviceId)
                    .addQueryParameter("device_os", "android")
                    .addQueryParameter("device_name", deviceName)
                    .build();

            // Only the URL is replaced; newBuilder carries over the method, headers and body.
            request = request.newBuilder().url(url).build();

            return chain.proceed(request);
        };

    }

    @PerApplication
    @Provides
    public OkHttpClient provideOkHttpClient(Cache cache,
                                     @Named("authentication") Interceptor authInterceptor,
                                     @Named("analytics") Interceptor analyticsInterceptor,
                                     HttpLoggingInterceptor loggingInterceptor) {

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added: authentication, then
        // analytics, then logging. The logger therefore sees the request after both earlier
        // interceptors have changed it, including the device query parameters.
        client.addInterceptor(authInterceptor);
        client.addInterceptor(analyticsInterceptor);
        client.addInterceptor(loggingInterceptor);
        client.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        // The cache is attached to this one client, so both Retrofit instances read and write the
        // same cache.
        client.cache(cache);
        return client.build();
    }

    @PerApplication
    @Provides
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {

        // Retrofit tries converter factories in the order they are added. The scalars factory
        // therefore handles String and primitive bodies first, and Gson takes every other type.
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }

    @PerApplication
    @Provides
    @Named("jsonapi")
    public Retrofit provideJsonRetrofit(OkHttpClient okHttpClient) {

        // Registers BulletinBoard as a JSON:API resource class with the adapter factory that Moshi
        // uses for JSON:API bodies.
        JsonAdapter.Factory factory = ResourceAdapterFactory
                .builder()
                .add(BulletinBoard.class)
                .build();

        Moshi moshi = new Moshi.Builder()
                .add(factory)
                .build();

        // Uses the same base URL and client as the unqualified instance and differs only in its
        // converter, so its requests go through the same interceptors, timeout and cache.
        return new Retrofit.Builder()
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }

    @PerApplication
    @Provides
    public SCFService provideSCFService(Retrofit retrofit) {
        // Built from the unqualified Retrofit, so SCFService bodies go through the scalars
        // converter and then Gson.
        return retrofit.create(SCFService.class);
    }

    @PerApplication
    @Provides
    public SCFServiceV2 provideSCFServiceV2(Retrofit retrofit) {
        return retrofit.create(SCFServiceV2.class);
    }

    @PerApplication
    @Provides
    public SCFServiceV3 provideSCFServiceV3(@Named("jsonapi") Retrofit retrofit) {
        // The only service built from the "jsonapi" Retrofit, so its bodies are read as JSON:API
        // through Moshi.
        return retrofit.create(SCFServiceV3.class);
    }

    @PerApplication
    @Provides
    public OAuthService provideOAuthService(Retrofit retrofit) {
        // Shares the unqualified Retrofit and therefore the client whose first interceptor is the
        // authentication one.
        return retrofit.create(OAuthService.class);
    }

}
