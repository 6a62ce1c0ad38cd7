package com.obmenix.ma.android.login.domain;

import android.net.Uri;

import com.obmenix.ma.android.base.domain.interactors.Interactor;

/**
 * Signs the user in through the OAuth authorize page: builds the page's address, then takes the
 * redirect back, keeps the token it carries and loads the user's profile.
 */
public interface LoginInteractor extends Interactor<LoginInteractor.Callback> {

    /**
     * The authorize page for the given kind of sign-in ("login" or "register"); it carries a fresh
     * OAuth state, so only the redirect of the page built last is accepted.
     */
    Uri buildAuthorizationUri(String authType);

    /**
     * Validates the redirect and stores its token, then loads the profile. Exactly one callback
     * method is called.
     */
    void completeLogin(Uri redirectUri);

    /**
     * Called on the callback given to setCallback, which has to be set before completeLogin.
     */
    interface Callback {
        /**
         * The token and the user's profile are both stored.
         */
        void onLoginSuccess();

        /**
         * The redirect left no token, or the profile could not be loaded.
         */
        void onLoginFailure();
    }
}
