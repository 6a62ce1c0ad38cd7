/*
 * Adds app identity, language, Accept and, when a token exists, Authorization headers to each
 * outgoing request before passing it down the OkHttp chain. AuthManagerHelper is asked on every
 * request, so a token obtained or cleared later applies to the next call without rebuilding the
 * client.
 */
package com.obmenix.ma.android.net.retrofit.api;

import android.app.Application;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.config.AppBuild;
import com.obmenix.ma.android.config.locale.LocaleManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationInterceptor implements Interceptor {

    private final Application application;
    private final AuthManagerHelper authManager;

    public AuthenticationInterceptor(Application application, AuthManagerHelper authManager) {
        this.application = application;
        this.authManager = authManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // addHeader appends rather than replaces, so a request already carrying any of these names
        // will send both values.
        final Request.Builder builder = chain.request().newBuilder()
                                             .addHeader("User-Agent", AppBuild.getUserAgent(application))
                                             .addHeader("X-Android-App-Id", AppBuild.getPackageName(application))
                                             .addHeader("X-Android-App-Version", AppBuild.getVersionName(application))
                                             .addHeader("Accept-Language", LocaleManager.getLanguage(application))
                                             .addHeader("Accept", "application/json"); // enforce endpoint to
                                                                                       // generate json based
                                                                                       // responses


        if (authManager.hasToken()) {
            // The header value is exactly what provideToken returns; nothing is prefixed here.
            builder.addHeader("Authorization", authManager.provideToken());
        }

        return chain.proceed(builder.build());
    }

}
