/*
 * Checks browser sign-in through its redirect: from the profile's buttons, a later sign-in that
 * replaces the first, registration, and failures from a forged state, a redirect with no token, a
 * token the server does not know, and leaving the browser without returning. SignIn.forResultOf
 * and SignIn.login take a function from the authorize page to the redirect the browser returns, so
 * each test shapes the redirect it needs. Outcomes are read from result codes, the profile views
 * and the auth manager.
 */
package com.obmenix.ma.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.auth.AuthManagerImpl;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends MainScreenTest {

    @Test
    public void signInFromProfileShowsTheUser() throws Exception {
        startMain();
        showMe();
        click(R.id.onboarding_button_sign_in);

        // RESULT_OK means the login screen took the redirect, and the profile then shows the
        // signed-in account.
        assertEquals(Activity.RESULT_OK, SignIn.forResultOf(main, SignIn.STAND_IN));
        assertEquals("Sam Rivera", text(R.id.me_name_text));
        assertEquals("sam.rivera@example.org", text(R.id.me_user_email));
        assertFalse(view(R.id.profile_onboarding).isShown());
    }

    @Test
    public void laterSignInReplacesTheShownProfile() throws Exception {
        startMain();
        showMe();
        click(R.id.onboarding_button_sign_in);
        SignIn.forResultOf(main, SignIn.STAND_IN);

        // The browser comes back once more, signed in as another account under the app's state.
        Uri redirect = SignIn.withToken(server.signUp("Alex Kim", "alex.kim@example.org"))
                .open(auth().buildUri("login"));
        // The main screen is stopped while the login screen runs as its own activity, as when the
        // browser hands the redirect back.
        main.pause().stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_VIEW, redirect)).setup();
        // The login screen finishes once it has handled the redirect and loaded the profile.
        waitFor(() -> login.get().isFinishing());
        main.restart().resume();
        assertEquals("Alex Kim", text(R.id.me_name_text));
    }

    @Test
    public void registerOpensTheRegistrationPage() throws Exception {
        startMain();
        showMe();
        click(R.id.onboarding_button_register);

        assertEquals(Activity.RESULT_OK, SignIn.forResultOf(main, page -> {
            // The register button opens the same authorize page and asks for the registration form
            // through scf_login.
            assertTrue(page.toString().startsWith(UrlConfig.getBaseUrl(app) + "oauth/authorize?"));
            assertEquals("register", page.getQueryParameter("scf_login"));
            return SignIn.followAuthorizePage(page);
        }));
        assertEquals("Sam Rivera", text(R.id.me_name_text));
    }

    @Test
    public void failedSignInIsShownOnProfile() throws Exception {
        startMain();
        showMe();
        click(R.id.onboarding_button_sign_in);

        // Swapping the state value, so that state=abc becomes state=forged, makes the redirect's
        // state differ from the one the app sent.
        assertEquals(Activity.RESULT_CANCELED, SignIn.forResultOf(main, page -> Uri.parse(
                SignIn.followAuthorizePage(page).toString().replaceAll("state=[^&]*", "state=forged"))));
        waitFor(() -> withText(R.string.err_authentication_failure) != null);
        assertTrue(view(R.id.profile_onboarding).isShown());
        assertFalse(auth().hasToken());
    }

    @Test
    public void tokenAndProfileAreStoredAndKept() throws Exception {
        SignIn.asFirstUser();
        // The token is cut out of the server's last redirect, from access_token= up to the next
        // ampersand.
        String token = server.lastAuthorizeRedirect().replaceAll(".*access_token=([^&]*).*", "$1");

        // Rebuilding the components makes the auth manager read the token and the profile from
        // storage, which shows they were saved.
        app.buildComponents();
        assertEquals("Bearer " + token, auth().provideToken());
        assertEquals("sam.rivera@example.org", auth().authenticatedUser().getEmail());
        assertTrue(auth().userCanAcknowledge());
    }

    @Test
    public void redirectWithoutTokenFails() throws Exception {
        // The error redirect keeps the genuine state, so only the missing token can cause the
        // failure.
        assertEquals(Activity.RESULT_CANCELED, SignIn.login(Robolectric.buildActivity(LoginActivity.class),
                page -> Uri.parse(AuthManagerImpl.REDIRECT_URI + "#error=access_denied&state="
                        + page.getQueryParameter("state"))));
        assertFalse(auth().hasToken());
    }

    @Test
    public void profileErrorFails() throws Exception {
        // The redirect carries a token, but the profile request fails with it, so no user is
        // signed in.
        assertEquals(Activity.RESULT_CANCELED, SignIn.login(Robolectric.buildActivity(LoginActivity.class),
                SignIn.withToken("unknown-to-the-server")));
        assertFalse(auth().isAuthenticated());
    }

    @Test
    public void leavingTheBrowserWithoutRedirectFails() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();

        // Coming back with no redirect intent, as when the browser is left, finishes the login
        // screen with RESULT_CANCELED.
        login.pause().stop().restart().resume();

        assertTrue(login.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login.get()).getResultCode());
    }
}
