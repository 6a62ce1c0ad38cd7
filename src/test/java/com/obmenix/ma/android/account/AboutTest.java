/*
 * Drives the About screen, reached from the main screen's menu, and checks what it shows and what
 * its controls change: build and device details, the terms and privacy links, the app language,
 * the server environment, a custom server address and fake locations. Each test opens the screen
 * with openAbout, acts on views by id, then reads the outcome from the app's config, its component
 * graph or the next activity the main screen started. select finds a spinner entry by its text,
 * not its position.
 */
package com.obmenix.ma.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.obmenix.ma.android.BuildConfig;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.config.locale.LocaleManager;
import com.obmenix.ma.android.location.LocationProviderAdapter;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The About screen, opened from the main screen's menu, and its developer console. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends MainScreenTest {

    @Test
    public void aboutShowsTheBuildTheDeviceAndTheLinks() {
        openAbout();
        // The environment text and both link targets are built from the configured base URL, so
        // the expected values follow it and not a fixed address.
        String server = UrlConfig.getBaseUrl(app);

        assertTrue(text(R.id.abt_version_string).contains(BuildConfig.VERSION_NAME));
        assertTrue(text(R.id.abt_version_code).contains(String.valueOf(BuildConfig.VERSION_CODE)));
        assertTrue(text(R.id.abt_env).contains("ENVIRONMENT.TEST") && text(R.id.abt_env).contains(server));
        assertTrue(text(R.id.abt_device).contains(Build.MODEL));
        assertTrue(text(R.id.abt_os).contains(Build.VERSION.RELEASE));
        click(R.id.abt_tos);
        // Each nextStarted call takes the next queued intent, so every link check has to follow
        // its own click in this order.
        assertEquals(server + "pages/terms", nextStarted().getDataString());
        click(R.id.abt_privacy);
        assertEquals(server + "pages/privacy", nextStarted().getDataString());
    }

    @Test
    public void choosingALanguageMakesItTheAppLanguage() {
        Locale before = Locale.getDefault();
        openAbout();
        try {
            select(R.id.abt_locale_spinner, "fr");
            assertEquals("fr", LocaleManager.getLanguage(app));
        } finally {
            // Choosing a language can change the JVM-wide default locale, which would otherwise
            // carry over into later tests in the same JVM.
            Locale.setDefault(before);
        }
    }

    @Test
    public void choosingAnEnvironmentSwitchesTheServerAndReloads() {
        openAbout();
        select(R.id.abt_change_environment, "ENVIRONMENT.INT");

        assertEquals("https://int.obmenix.com/", UrlConfig.getBaseUrl(app));
        // Switching the environment starts the app again from BootActivity, so the new base URL is
        // read from the start.
        assertEquals(BootActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theAppTalksToTheCustomServerOnceSet() throws Exception {
        ApiServer second = new ApiServer();
        String url = second.start();
        openAbout();
        ((EditText) view(R.id.abt_server)).setText(url);
        click(R.id.abt_set_server);
        // The first server is shut down, so the place lookup below can only succeed against the
        // new one.
        server.shutdown();
        server = second;

        Intent boot = nextStarted();
        // The boot intent must clear the task, so no screen built against the old server stays
        // behind it.
        assertTrue((boot.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Robolectric.buildActivity(BootActivity.class, boot).setup();
        PlaceProvider places = app.getApplicationComponent().placeProvider();
        waitFor(() -> !places.getIssuesPlace().isUnknown());
        assertEquals("Columbia, SC", places.getIssuesPlace().getName(""));
    }

    @Test
    public void fakeLocationsMoveThePositionUntilStopped() {
        openAbout();
        LocationProviderAdapter location = app.getApplicationComponent().locationProviderAdapter();

        select(R.id.abt_preset_locations_spinner, "Charleston, SC");
        // Picking a preset sets the last location at once to that preset's coordinates.
        assertEquals(32.7765, location.getLastLocationIfAvailable().getLatitude(), 1e-6);

        fake("41.5", "-72.5");
        Location custom = location.getLastLocationIfAvailable();
        assertEquals(41.5, custom.getLatitude(), 1e-6);
        assertEquals(-72.5, custom.getLongitude(), 1e-6);

        // A latitude that is not a number shows the error text and leaves the last fake location
        // at 41.5.
        fake("north", "-72.5");
        assertNotNull(withText(R.string.abt_invalid_latlng));
        assertEquals(41.5, location.getLastLocationIfAvailable().getLatitude(), 1e-6);

        click(R.id.abt_stop_fake_locations);
        // Stopping the fakes leaves no last location at all.
        assertNull(location.getLastLocationIfAvailable());
    }

    private void openAbout() {
        startMain();
        shadowOf(main.get()).clickMenuItem(R.id.menu_about);
        // Runs the work the menu click posted, so the About screen's views exist before the test
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private void fake(String lat, String lng) {
        ((EditText) view(R.id.abt_lat)).setText(lat);
        ((EditText) view(R.id.abt_lng)).setText(lng);
        click(R.id.abt_set_latlng);
    }

    /** Picks the spinner's entry with this text. */
    private void select(int spinnerId, String entry) {
        Spinner spinner = view(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // The entry is compared with equals, so the adapter's items have to be strings that
            // match the label exactly.
            if (entry.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // Runs the selection listener, which the spinner calls through the main looper.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // An entry that is missing fails the test here with its name, not later on a wrong value.
        throw new AssertionError("no " + entry + " in the spinner");
    }
}
