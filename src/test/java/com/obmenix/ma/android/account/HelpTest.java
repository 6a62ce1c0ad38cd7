/*
 * Checks that the Help screen, started from the main screen's menu, shows the help text from the
 * fetched config, and that it still shows that text after the network graph is rebuilt with no
 * config. helpShownBy builds a HelpActivity for the given intent and returns the HTML last passed
 * to its web view through loadDataWithBaseURL.
 */
package com.obmenix.ma.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.HelpActivity;
import com.obmenix.ma.android.testing.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends MainScreenTest {

    private static final String HELP_TEXT = "Pick a category, place the pin where the problem is";

    @Test
    public void helpFromTheMenuShowsTheConfigHelp() throws Exception {
        main = MainScreen.launch();
        shadowOf(main.get()).clickMenuItem(R.id.menu_help);

        // The menu item only starts HelpActivity; the intent is built separately below to read
        // what it shows.
        Intent help = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(helpShownBy(help).contains(HELP_TEXT));
    }

    @Test
    public void helpShowsTheCopyCachedAtStartBeforeTheConfigIsFetchedAgain() throws Exception {
        main = MainScreen.launch();
        // A new network graph holds no config yet, as after a restart.
        app.buildComponents();

        // The main screen was launched first, so the config fetched then is the copy the Help
        // screen falls back on after the rebuild.
        assertTrue(helpShownBy(new Intent(app, HelpActivity.class)).contains(HELP_TEXT));
    }

    private static String helpShownBy(Intent intent) {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        WebView webView = help.findViewById(R.id.help_webview);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
