/*
 * Fetches the signed-in user's profile from the service. On success it stores the user in the auth
 * manager and notifies the caller. Server errors and transport failures share one failure path,
 * which wraps the exception, notifies the caller and sends an error event. The latest call is kept
 * so destroy can cancel it.
 */
package com.obmenix.ma.android.data;

import android.content.Context;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.net.retrofit.RetrofitCallback;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.net.retrofit.RetrofitResult;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.objects.apiv2.User;
import com.obmenix.ma.android.util.SentryUtil;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UserProfileRepositoryImpl implements UserProfileRepository {
    private Context context;
    private Retrofit retrofit;
    private Call<User> userProfileCall;
    private SCFServiceV2 scfServiceV2;
    private AuthManagerHelper authManager;

    public UserProfileRepositoryImpl(Context context, Retrofit retrofit, SCFServiceV2 scfServiceV2, AuthManagerHelper authManager ) {
        this.context = context;
        this.retrofit = retrofit;
        this.scfServiceV2 = scfServiceV2;
        this.authManager = authManager;
    }

    @Override
    public void loadUserProfile(Callback callback) {
        // Each load replaces the stored call, so destroy cancels only the newest request.
        userProfileCall = scfServiceV2.getUserProfile();
        userProfileCall.enqueue(new RetrofitCallback<User>(retrofit) {
            @Override
            public void onResponse(RetrofitResult<User> result) {
                if (result.isSuccessful()) {
                    // Server errors and transport failures both end in onGetUserProfileFailure, so
                    // the caller cannot tell them apart.
                    onGetUserProfileSuccess(result, callback);
                } else {
                    onGetUserProfileFailure(result.getException(), callback);
                }
            }

            @Override
            public void onFailure(RetrofitResult<User> error) {
                onGetUserProfileFailure(error.getException(), callback);
            }
        });
    }

    private void onGetUserProfileSuccess(RetrofitResult<User> result, Callback callback) {
        User user = result.getResponseBody();
        // The user is stored before the callback runs, so code reacting to onUserProfileSuccess
        // can read it from the auth manager.
        authManager.setUser(user);
        callback.onUserProfileSuccess();
    }

    private void onGetUserProfileFailure(RetrofitException exception, Callback callback) {
        // The RetrofitException becomes the cause of a new Throwable. The caller is told before
        // the error event is sent, and the event holds only a fixed message.
        callback.onUserProfileFailure(new Throwable(exception));
        SentryUtil.sendErrorEvent("ERROR: Failed on loading user profile");
    }

    @Override
    public void destroy() {
        // The field is null until loadUserProfile has run at least once.
        if (userProfileCall != null) {
            userProfileCall.cancel();
        }
    }
}
