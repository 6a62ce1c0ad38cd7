/*
 * Checks how the app starts. A launcher start ends on the main screen with the default place. A
 * splash screen recreated before its timer fires starts the main screen once. Report and issue
 * links go to the report screen or the issue detail. The link tests let MainScreen.boot turn a
 * view intent into the intent the boot screen starts, then build that activity from it.
 */
package com.obmenix.ma.android.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.fragments.ReportFragment;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppHarness {

    @Test
    public void launcherStartsMainScreenWithDefaultPlace() throws Exception {
        ObmenixActivity main = MainScreen.launch().get();

        PlaceProvider places = app.getApplicationComponent().placeProvider();
        // No place was chosen here, so the issues place holds the default that the app start sets.
        assertEquals("Columbia, SC", places.getIssuesPlace().getName(""));
        assertEquals("Community", main.getTitle().toString());
        waitFor(() -> MainScreen.shows(main, "City of Columbia"));
    }

    @Test
    public void splashRecreatedBeforeItsTimerStartsMainScreenOnce() throws Exception {
        // The splash is recreated at once, so both instances exist and each could schedule a
        // launch of the main screen.
        ActivityController<BootActivity> splash = Robolectric.buildActivity(BootActivity.class, MainScreen.launcher()).setup();
        BootActivity first = splash.get();
        splash.recreate();

        // Advances the clock in steps of 100 ms until the first start is queued, then by a full
        // DELAY_MILLIS more, so that a second start, had one been scheduled, would be queued as
        // well.
        waitFor(() -> {
            advance(100);
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        advance(BootActivity.DELAY_MILLIS);
        int started = 0;
        // Drains every queued start, checking that each one names the main activity and counting
        // them; exactly one may be found.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; started++) {
            assertEquals(ObmenixActivity.class.getName(), next.getComponent().getClassName());
        }
        assertEquals(1, started);
        // The destroyed splash keeps its busy unit: it never reached the launch.
        assertFalse(first.getIdlingResource().isIdleNow());
    }

    @Test
    public void reportLinkOpensReportScreen() throws Exception {
        Intent next = MainScreen.boot(new Intent(Intent.ACTION_VIEW, Uri.parse("https://obmenix.com/report")));
        ObmenixActivity main = Robolectric.buildActivity(ObmenixActivity.class, next).setup().get();

        // The report link opens the main activity with the report fragment already in the main
        // content and the title set to match.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ReportFragment);
        assertEquals("Report", main.getTitle().toString());
    }

    @Test
    public void issueLinkOpensThatIssue() throws Exception {
        // The path carries the issue number 102 followed by a slug; boot routes it to the detail
        // activity, which then loads the issue and shows its title.
        Intent next = MainScreen.boot(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://obmenix.com/issues/102-streetlight-dark-for-a-week")));
        assertEquals(IssueDetailActivity.class.getName(), next.getComponent().getClassName());

        IssueDetailActivity detail = Robolectric.buildActivity(IssueDetailActivity.class, next).setup().get();
        waitFor(() -> MainScreen.shows(detail, "Streetlight dark for a week"));
    }
}
