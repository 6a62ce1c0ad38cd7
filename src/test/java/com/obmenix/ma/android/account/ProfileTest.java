/*
 * Checks the profile tab when signed out, where it shows sign-in and register options in place of
 * the header, and after a logout followed by a new sign-in while the main screen is stopped, where
 * the header comes back on resume.
 */
package com.obmenix.ma.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile screen (MeFrag) as the main screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MainScreenTest {

    @Test
    public void signedOutProfileOffersSignInAndRegister() {
        startMain();
        showMe();

        assertTrue(view(R.id.profile_onboarding).isShown());
        assertFalse(view(R.id.me_header).isShown());
        assertEquals("Sign in to Obmenix", text(R.id.onboarding_login_title));
        assertTrue(view(R.id.onboarding_button_sign_in).isShown());
        assertTrue(view(R.id.onboarding_button_register).isShown());
    }

    @Test
    public void signingInAgainAfterLogoutShowsTheProfile() throws Exception {
        SignIn.asFirstUser();
        startMain();
        showMe();
        shadowOf(main.get()).clickMenuItem(R.id.menu_logout);
        // The logout takes effect asynchronously, so the test waits until the onboarding view
        // shows.
        waitFor(() -> view(R.id.profile_onboarding).isShown());

        // Signed in again on a screen of its own (LoginActivity), then back to this one.
        main.pause().stop();
        SignIn.asFirstUser();
        // Restarting and resuming makes the screen read the new sign-in state, as happens on
        // returning from the login screen.
        main.restart().resume();
        assertTrue(view(R.id.me_header).isShown());
        assertFalse(view(R.id.profile_onboarding).isShown());
    }
}
