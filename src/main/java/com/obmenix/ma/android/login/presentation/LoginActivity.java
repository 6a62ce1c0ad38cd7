package com.obmenix.ma.android.login.presentation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.BaseActivity;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.dagger.login.LoginActivityModule;

import javax.inject.Inject;

/**
 * Signs the user in (or registers them) on the server's OAuth authorize page, opened in the
 * browser. The page redirects to AuthManagerImpl.REDIRECT_URI, which the manifest routes back to
 * this activity (singleTask, so the running instance gets it in onNewIntent). The activity then
 * finishes with RESULT_OK once the token and the profile are stored, or with RESULT_CANCELED when
 * the login failed or the user came back without finishing it; callers show the failure.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Boolean extra: true opens the registration page instead of the sign-in page.
     */
    public static final String EXTRA_REGISTER = "Extra:Register:Boolean";

    /**
     * Values of the authorize page's scf_login parameter.
     */
    private static final String AUTH_TYPE_LOGIN = "login";
    private static final String AUTH_TYPE_REGISTER = "register";

    /**
     * Saved-state key for awaitingRedirect. stopped is not saved; onCreate derives it from the
     * presence of saved state.
     */
    private static final String STATE_AWAITING_REDIRECT = ":State:AwaitingRedirect:Boolean";

    @Inject
    LoginPresenter presenter;

    @Inject
    AuthManagerHelper authManager;

    /**
     * True from opening the authorize page until its redirect arrives.
     */
    private boolean awaitingRedirect = false;

    /**
     * True once the activity went out of sight (the browser is in front of it).
     */
    private boolean stopped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter exists for the rest of creation.
        application().getNetworkComponent().plus(new LoginActivityModule()).inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        presenter.setView(this);

        if (savedInstanceState != null) {
            // Recreated: it had been out of sight, waiting for the browser.
            awaitingRedirect = savedInstanceState.getBoolean(STATE_AWAITING_REDIRECT);
            // stopped is true, so a recreation that brings no redirect counts as the user leaving
            // the page in onResume.
            stopped = true;
        }

        // A redirect that created or recreated this activity is handled here. onNewIntent sees
        // only redirects reaching a running instance.
        if (isRedirect(getIntent())) {
            completeLogin(getIntent().getData());
        } else if (savedInstanceState == null) {
            // Already signed in: finishes with RESULT_OK without opening the browser.
            if (authManager.isAuthenticated()) {
                onLoginSuccess();
            } else {
                // A missing extra means the sign-in page.
                boolean register = getIntent().getBooleanExtra(EXTRA_REGISTER, false);
                presenter.startLogin(register ? AUTH_TYPE_REGISTER : AUTH_TYPE_LOGIN);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // So that a later getIntent returns the redirect, not the launch intent.
        setIntent(intent);
        if (isRedirect(intent)) {
            completeLogin(intent.getData());
        }
    }

    /**
     * onNewIntent always comes before onResume, so a redirect has been taken by now; coming back
     * from the browser without one means the user left the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // stopped stays true after the first stop, so any later resume while still awaiting counts
        // as leaving the page.
        if (awaitingRedirect && stopped) {
            onLoginFailure();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_AWAITING_REDIRECT, awaitingRedirect);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    private boolean isRedirect(Intent intent) {
        // Only a VIEW intent with data counts; the redirect's content is checked by the auth
        // helper.
        return Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null;
    }

    private void completeLogin(Uri redirectUri) {
        // Cleared before handing over, so onResume cannot also report a failure for this login.
        awaitingRedirect = false;
        presenter.completeLogin(redirectUri);
    }

    @Override
    public void openAuthorizationPage(Uri authorizationUri) {
        // Set before the browser opens so that the resume on return finds it.
        awaitingRedirect = true;
        startActivity(new Intent(Intent.ACTION_VIEW, authorizationUri));
    }

    @Override
    public void onLoginSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onLoginFailure() {
        // Cleared so a later onResume does not report the same failure again.
        awaitingRedirect = false;
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
