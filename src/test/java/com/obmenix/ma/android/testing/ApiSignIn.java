package com.obmenix.ma.android.testing;

import android.net.Uri;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.data.UserProfileRepository;
import com.obmenix.ma.android.login.domain.LoginInteractor;
import com.obmenix.ma.android.login.domain.LoginInteractorImpl;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Signs the stand-in's first user (Sam Rivera) in without a screen, as the login screen's
 * interactor does: the authorize URL the app builds is followed as a browser would, and its
 * redirect (token and state) goes to the login interactor, which checks it, keeps the token and
 * loads the profile.
 */
public final class ApiSignIn {

    private ApiSignIn() {
    }

    public static void signIn(MyApplication app) throws Exception {
        AuthManagerHelper auth = app.getNetworkComponent().authManagerHelper();
        HttpURLConnection page = (HttpURLConnection) new URL(auth.buildUri("login").toString()).openConnection();
        page.setInstanceFollowRedirects(false);
        String redirect = page.getHeaderField("Location");
        page.disconnect();

        LoginInteractorImpl login = new LoginInteractorImpl(auth, Graph.get(app, UserProfileRepository.class));
        Recorder<LoginInteractor.Callback> result = Recorder.of(LoginInteractor.Callback.class);
        login.setCallback(result.callback);
        login.completeLogin(Uri.parse(redirect));
        AppHarness.waitFor(() -> !result.calls().isEmpty());
        if (!result.calls().contains("onLoginSuccess")) throw new AssertionError("sign-in failed: " + result.calls());
    }
}
