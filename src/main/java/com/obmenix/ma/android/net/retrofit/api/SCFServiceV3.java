/*
 * Declares a Retrofit GET for bulletin boards, passing location verbatim as the filter[point]
 * query value and decoding an array.
 */
package com.obmenix.ma.android.net.retrofit.api;

import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SCFServiceV3 {

    @GET("api/v3/bulletin_boards")
    Call<BulletinBoard[]> bulletinBoards(@Query("filter[point]") String location);
}
