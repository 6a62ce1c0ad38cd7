/*
 * Loads bulletin boards for a map coordinate through the v3 service and turns the Retrofit outcome
 * into the repository callback. loadBoards sends the point as one string and keeps the call so
 * destroy can cancel it.
 */
package com.obmenix.ma.android.data.board;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;

import retrofit2.Call;
import retrofit2.Retrofit;

public class BoardsRepositoryImpl implements BoardsRepository {

    private final SCFServiceV3 scfServiceV3;
    private final Retrofit retrofit;

    /**
     * Only the latest call is kept, so starting a second load before the first finishes leaves the
     * earlier call out of destroy's reach.
     */
    private Call<BulletinBoard[]> getBulletinBoardsCall;

    public BoardsRepositoryImpl(SCFServiceV3 scfServiceV3, Retrofit retrofit) {
        this.scfServiceV3 = scfServiceV3;
        this.retrofit = retrofit;
    }

    @Override
    public void destroy() {
        if (getBulletinBoardsCall != null) getBulletinBoardsCall.cancel();
    }

    @Override
    public void loadBoards(LatLng point, final Callback callback) {
        // The point is sent as latitude and longitude joined by a comma, e.g. LatLng(52.5, 13.4)
        // becomes "52.5,13.4".
        getBulletinBoardsCall = scfServiceV3.bulletinBoards(point.latitude + "," + point.longitude );
        getBulletinBoardsCall.enqueue(new RetrofitCallback<BulletinBoard[]>(retrofit) {

            @Override
            public void onResponse(RetrofitResult<BulletinBoard[]> result) {
                // An unsuccessful response and a transport failure both reach
                // onBulletinBoardFailure, each with the exception carried by the result.
                if(result.isSuccessful()) callback.onBulletinBoardSuccess(result.getResponseBody());
                else callback.onBulletinBoardFailure(result.getException());
            }

            @Override
            public void onFailure(RetrofitResult<BulletinBoard[]> error) {
                callback.onBulletinBoardFailure(error.getException());
            }
        });
    }
}
