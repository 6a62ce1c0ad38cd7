package com.obmenix.ma.android.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.obmenix.ma.android.auth.AuthManagerImpl;
import com.obmenix.ma.android.login.presentation.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Signing in through LoginActivity against the API stand-in, the test playing the browser: it
 * opens the authorize page the activity started and hands the redirect back to the activity, as
 * the manifest's filter does (a new intent to the singleTask activity).
 */
public final class SignIn {

    /** What the browser does with the authorize page: the redirect it comes back with. */
    public interface Browser {
        Uri open(Uri authorizePage) throws Exception;
    }

    /** Follows the page on the stand-in, which signs in its first user (Sam Rivera). */
    public static final Browser STAND_IN = SignIn::followAuthorizePage;

    private SignIn() {
    }

    /** Signs in as the stand-in's first user through LoginActivity started on its own. */
    public static void asFirstUser() throws Exception {
        assertEquals(Activity.RESULT_OK, login(Robolectric.buildActivity(LoginActivity.class), STAND_IN));
    }

    /**
     * Runs the LoginActivity that the caller (or one of its fragments) has just started for a
     * result, in front of the caller, and hands the result code it returns back to the caller.
     */
    public static int forResultOf(ActivityController<? extends Activity> caller, Browser browser) throws Exception {
        // Removes the request from the shadow; if the caller started nothing for a result, this is
        // null and the next line fails.
        ShadowActivity.IntentForResult request = shadowOf(caller.get()).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
        // The login covers the caller: the caller stops before the login runs and restarts only
        // after it has finished.
        caller.pause().stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, request.intent);
        int resultCode = login(login, browser);
        caller.restart();
        // receiveResult finds the request code by the intent that was started, so it must be given
        // the request's own intent.
        shadowOf(caller.get()).receiveResult(request.intent, resultCode, shadowOf(login.get()).getResultIntent());
        caller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        return resultCode;
    }

    /**
     * Starts the login, has the browser open the page it opened, brings the login back with the
     * browser's redirect and returns the result code it finished with.
     */
    public static int login(ActivityController<LoginActivity> login, Browser browser) throws Exception {
        login.setup();
        // setup has already started the authorize page; the assertion below fails if anything else
        // was started.
        Intent page = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        Uri redirect = browser.open(page.getData());
        // A singleTask activity gets the redirect through onNewIntent between onRestart and
        // onResume, so it is stopped first, as if the browser covered it.
        login.pause().stop().restart();
        login.newIntent(new Intent(Intent.ACTION_VIEW, redirect));
        login.resume();
        // The activity may finish only after later work on the looper, so this waits instead of
        // checking once.
        AppHarness.waitFor(() -> login.get().isFinishing());
        // Forget the browser start, so the caller's next started activity is its own.
        shadowOf(login.get()).clearNextStartedActivities();
        // RESULT_CANCELED when the activity finished without setting a result.
        return shadowOf(login.get()).getResultCode();
    }

    /** A browser that comes back with this token, e.g. one of ApiServer.signUp. */
    public static Browser withToken(String token) {
        // The state is copied from the page, so it matches the one the activity sent. The token
        // goes in the fragment, as the redirect carries it.
        return page -> Uri.parse(AuthManagerImpl.REDIRECT_URI + "#access_token=" + token
                + "&token_type=Bearer&state=" + page.getQueryParameter("state"));
    }

    /** The redirect the stand-in's authorize page answers with. */
    public static Uri followAuthorizePage(Uri authorizePage) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(authorizePage.toString()).openConnection();
        // The redirect is returned as it is, not fetched.
        connection.setInstanceFollowRedirects(false);
        try {
            assertEquals(302, connection.getResponseCode());
            return Uri.parse(connection.getHeaderField("Location"));
        } finally {
            connection.disconnect();
        }
    }
}
