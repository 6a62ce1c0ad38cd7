package com.obmenix.ma.android.login.presentation;

import android.net.Uri;

import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.login.domain.LoginInteractor;

import javax.inject.Inject;

/**
 * The view comes through setView and the interactor through method injection; both must be set
 * before startLogin or completeLogin.
 */
public class LoginPresenter extends BasePresenter<LoginView> implements LoginInteractor.Callback {

    private LoginInteractor interactor;
    private LoginView view;

    @Inject
    public LoginPresenter() {
    }

    /**
     * Replaces any view set earlier. Interactor callbacks go to whichever view is set when they
     * arrive.
     */
    @Override
    public void setView(LoginView view) {
        this.view = view;
    }

    /**
     * Called by Dagger after construction. It also registers this presenter as the interactor's
     * callback.
     */
    @Inject
    public void setInteractor(LoginInteractor interactor) {
        this.interactor = interactor;
        // The presenter hears interactor results only after this runs, so a presenter built
        // without injection gets no callbacks.
        this.interactor.setCallback(this);
    }

    public void startLogin(String authType) {
        // Throws NullPointerException if setView or setInteractor has not run yet.
        view.openAuthorizationPage(interactor.buildAuthorizationUri(authType));
    }

    public void completeLogin(Uri redirectUri) {
        interactor.completeLogin(redirectUri);
    }

    @Override
    public void onLoginSuccess() {
        view.onLoginSuccess();
    }

    @Override
    public void onLoginFailure() {
        view.onLoginFailure();
    }

    /**
     * Cancels a profile request still running; after this the view is null.
     */
    @Override
    public void destroy() {
        // The interactor is stopped before the view is dropped, so work still running does not
        // report to a null view.
        interactor.destroy();
        this.view = null;
    }
}
