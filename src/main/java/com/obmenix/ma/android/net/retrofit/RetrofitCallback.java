/*
 * Adapts Retrofit's callback so subclasses receive a RetrofitResult. Every delivered HTTP
 * response, error codes included, reaches onResponse(result) with non-2xx replies already turned
 * into a RetrofitException, so subclasses must check isSuccessful; other failures reach
 * onFailure(result).
 */
package com.obmenix.ma.android.net.retrofit;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class RetrofitCallback<T> implements Callback<T> {

    private static final String TAG = "RetrofitCallback";
    protected final Retrofit retrofit;

    public RetrofitCallback(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        onResponse(new RetrofitResult<>(retrofit, response));
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            Log.d(TAG, "Cancelled => " + call.request().toString());
        } else {
            // The throwable becomes NETWORK for an IOException and UNEXPECTED otherwise.
            onFailure(new RetrofitResult<T>(t));
        }
    }

    public abstract void onResponse(RetrofitResult<T> result);

    public abstract void onFailure(RetrofitResult<T> result);
}
