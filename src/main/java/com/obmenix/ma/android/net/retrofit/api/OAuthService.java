/*
 * Declares a Retrofit GET logout call whose Void type discards any body.
 */
package com.obmenix.ma.android.net.retrofit.api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OAuthService {

    @GET("oauth/logout")
    Call<Void> logout();
}
