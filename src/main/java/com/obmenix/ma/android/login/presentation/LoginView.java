package com.obmenix.ma.android.login.presentation;

import android.net.Uri;

/**
 * The login screen: opens the authorize page and closes with the outcome.
 */
public interface LoginView {

    /**
     * Gets the Uri the interactor built for the chosen auth type.
     */
    void openAuthorizationPage(Uri authorizationUri);

    /**
     * Either this or onLoginFailure ends a login attempt.
     */
    void onLoginSuccess();

    void onLoginFailure();
}
