package com.obmenix.ma.android.login.domain;

import android.net.Uri;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.UserProfileRepository;

/**
 * Keeps the token of a valid redirect through the auth helper, then has the profile repository
 * fetch and store the user, so a successful login leaves the helper authenticated.
 */
public class LoginInteractorImpl implements LoginInteractor, UserProfileRepository.Callback {

    private final AuthManagerHelper authManagerHelper;
    private final UserProfileRepository userProfileRepository;
    /**
     * Must be set before completeLogin, because its methods are called without a null check.
     */
    private Callback callback;

    public LoginInteractorImpl(AuthManagerHelper authManagerHelper, UserProfileRepository userProfileRepository) {
        this.authManagerHelper = authManagerHelper;
        this.userProfileRepository = userProfileRepository;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Uri buildAuthorizationUri(String authType) {
        return authManagerHelper.buildUri(authType);
    }

    @Override
    public void completeLogin(Uri redirectUri) {
        // The helper stores the token only when the redirect's state matches; without a token
        // there is nothing to load the profile with.
        authManagerHelper.validateOAuthUri(redirectUri);
        if (authManagerHelper.hasToken()) {
            userProfileRepository.loadUserProfile(this);
        } else {
            callback.onLoginFailure();
        }
    }

    /**
     * The repository has already stored the user in the auth helper.
     */
    @Override
    public void onUserProfileSuccess() {
        callback.onLoginSuccess();
    }

    @Override
    public void onUserProfileFailure(Throwable throwable) {
        // The throwable is not passed on; the callback only learns that the login failed.
        callback.onLoginFailure();
    }

    @Override
    public void destroy() {
        // Only the repository is released; the callback stays set.
        userProfileRepository.destroy();
    }
}
