/*
 * Signs in from the Me tab through SignIn, then logs out from the toolbar menu and checks both
 * sides. The app drops its token and shows onboarding again, and the server refuses the old token.
 */
package com.obmenix.ma.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppHarness {

    @Test
    public void logoutEndsTheSessionHereAndOnTheServer() throws Exception {
        ActivityController<ObmenixActivity> main = MainScreen.launch();
        MainScreen.click(main.get(), R.id.nav_me);
        MainScreen.click(main.get(), R.id.onboarding_button_sign_in);
        SignIn.forResultOf(main, SignIn.STAND_IN);
        waitFor(() -> MainScreen.shows(main.get(), "Sam Rivera"));

        AuthManagerHelper auth = app.getNetworkComponent().authManagerHelper();
        // The token is read before logout so it can be tried against the server afterwards.
        String token = auth.provideToken();
        assertTrue(logoutItem(main).isVisible());
        shadowOf(main.get()).clickMenuItem(R.id.menu_logout);
        // Logout completes asynchronously; the wait ends once the token is gone.
        waitFor(() -> !auth.hasToken());

        // A profile request with the old token gets HTTP 401, so the session ended on the server
        // too.
        assertEquals(401, profileStatus(token));
        assertTrue(main.get().findViewById(R.id.profile_onboarding).isShown());
        assertFalse(main.get().findViewById(R.id.me_header).isShown());
        advance(100); // the menu is made anew on the next frame
        assertFalse(logoutItem(main).isVisible());
    }

    private static MenuItem logoutItem(ActivityController<ObmenixActivity> main) {
        return ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_logout);
    }

    private int profileStatus(String token) throws Exception {
        // Builds the profile URL from the configured base URL and sends the raw token as the
        // Authorization header; getResponseCode returns the status without throwing on 401.
        HttpURLConnection connection = (HttpURLConnection) new URL(UrlConfig.getBaseUrl(app) + "api/v2/profile").openConnection();
        connection.setRequestProperty("Authorization", token);
        return connection.getResponseCode();
    }
}
