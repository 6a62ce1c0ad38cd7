package com.obmenix.ma.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;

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
    public void signedInProfileShowsTheUser() throws Exception {
        SignIn.asFirstUser();
        startMain();
        showMe();

        assertEquals("Sam Rivera", text(R.id.me_name_text));
        assertEquals("sam.rivera@example.org", text(R.id.me_user_email));
        assertEquals(app.getString(R.string.me_acct_body, "sam.rivera@example.org"), text(R.id.me_account_body));
        assertEquals(R.drawable.ic_social_person,
                shadowOf(((ImageView) view(R.id.me_icon_user)).getDrawable()).getCreatedFromResId());
        TabLayout tabs = view(R.id.me_tab_layout);
        assertEquals("Reports", tabs.getTabAt(0).getText().toString());
        assertEquals("Comments", tabs.getTabAt(1).getText().toString());
        assertFalse(view(R.id.profile_onboarding).isShown());
    }

    @Test
    public void signedOutProfileOffersSignInAndRegister() {
        startMain();
        showMe();

        assertTrue(view(R.id.profile_onboarding).isShown());
        assertFalse(view(R.id.me_header).isShown());
        assertFalse(text(R.id.onboarding_login_title).isEmpty());
        assertTrue(view(R.id.onboarding_button_sign_in).isShown());
        assertTrue(view(R.id.onboarding_button_register).isShown());
    }
}
