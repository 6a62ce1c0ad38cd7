/*
 * Drives the issues tab through IssuesScreenHarness: each test opens the tab at Columbia, then
 * checks the seeded issues in the list, the pins on the map, the list/map toggle and the filter
 * screen. The private filter helper plays the filter screen by hand. It builds that activity from
 * the intent the tab started, lets the test edit it, taps search and feeds the result back into
 * the main activity, so the tab reacts as it would after a real return. findPin locates map pins
 * by the content description each pin carries.
 */
package com.obmenix.ma.android.issues;

import static com.obmenix.ma.android.testing.MainScreen.click;
import static com.obmenix.ma.android.testing.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.issues.filter.presentation.FilterIssuesActivity;
import com.obmenix.ma.android.testing.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.Consumer;

/** The issues tab of the main screen: the list, the map, the switch and the filter. */
@RunWith(RobolectricTestRunner.class)
public class IssuesScreenTest extends IssuesScreenHarness {

    @Test
    public void listShowsIssuesNearTheIssuesPlaceNewestFirst() throws Exception {
        openIssues(COLUMBIA);
        // The list fills asynchronously, so the test waits for all six seeded issues before it
        // reads any card.
        waitFor(() -> list().getAdapter().getItemCount() == 6);
        // Newest first puts this issue in the top row.
        assertEquals("Flickering streetlight", firstCardSummary());
        View card = card("Flickering streetlight");
        assertEquals("1100 Lady St, Columbia, SC 29201", ((TextView) card.findViewById(R.id.issue_card_address)).getText().toString());
        assertEquals("Open", ((TextView) card.findViewById(R.id.issue_card_status)).getText().toString());
    }

    @Test
    public void mapShowsPinsInViewAndAPinOpensItsIssue() throws Exception {
        openIssues(COLUMBIA);
        tap(R.id.issues_toggle_button);
        // The map's header names the issues place that openIssues stored.
        assertTrue(shows("Issues near Columbia, SC"));
        // Mattresses dumped 3.5 km north lie outside the map's view.
        waitFor(() -> findPin("Deep pothole in the right lane") != null && findPin("Old mattresses dumped by the road") == null);

        // Tapping the pothole pin opens its info window, whose text is the summary and the status
        // on two lines.
        findPin("Deep pothole in the right lane").performClick();
        waitFor(() -> shows("Deep pothole in the right lane\nOpen"));
        // The map centres on the tapped pin and reloads the pins; its info window stays.
        long reloaded = System.currentTimeMillis() + 1000;
        // Waits out one wall-clock second so the reload has run before the info window is tapped.
        waitFor(() -> System.currentTimeMillis() > reloaded);
        tapText("Deep pothole in the right lane\nOpen");
        // The pin knows only a few fields: the whole issue is fetched first.
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        // The detail screen receives the pothole issue, whose id in the seed is 101.
        assertOpenedIssue(101);
    }

    @Test
    public void switchesBetweenListAndMapAndTellsWhenAFilterIsOn() throws Exception {
        openIssues(COLUMBIA);
        // Without a filter the button reads plain "Filter"; with one it reads "Filter (on)".
        assertEquals("Filter", text(main.get(), R.id.issues_filter_button));
        tap(R.id.issues_toggle_button);
        // The toggle's label names the view it switches to, so it reads "List" while the map is
        // shown and "Map" while the list is.
        assertEquals("List", text(main.get(), R.id.issues_toggle_button));
        assertTrue(main.get().findViewById(R.id.maplist_container).isShown());
        assertFalse(list().isShown());
        tap(R.id.issues_toggle_button);
        assertEquals("Map", text(main.get(), R.id.issues_toggle_button));
        assertTrue(list().isShown());
        assertFalse(main.get().findViewById(R.id.maplist_container).isShown());

        // Tapping the closed status alone is enough to turn the saved filter on.
        filter(screen -> screen.findViewById(R.id.filter_closed).performClick());
        // The issues tab opened anew reads the saved filter.
        tap(R.id.nav_boards);
        tap(R.id.nav_issues);
        waitFor(() -> "Filter (on)".equals(text(main.get(), R.id.issues_filter_button)));
    }

    @Test
    public void filterScreenNarrowsAndSortsTheMapAndTheListUntilCleared() throws Exception {
        openIssues(COLUMBIA);
        tap(R.id.issues_toggle_button);
        waitFor(() -> findPin("Deep pothole in the right lane") != null);

        // Opened and acknowledged statuses, the votes sort and the search word "street" together
        // leave the two streetlight issues.
        filter(screen -> {
            screen.findViewById(R.id.filter_opened).performClick();
            screen.findViewById(R.id.filter_acknowledged).performClick();
            screen.findViewById(R.id.filter_votes).performClick();
            ((EditText) screen.findViewById(R.id.filter_search)).setText("street");
        });
        assertEquals("Filter (on)", text(main.get(), R.id.issues_filter_button));
        // The pothole pin goes once the filter applies, while both streetlight pins stay.
        waitFor(() -> findPin("Deep pothole in the right lane") == null);
        assertNotNull(findPin("Streetlight dark for a week"));
        assertNotNull(findPin("Flickering streetlight"));

        tap(R.id.issues_toggle_button);
        waitFor(() -> list().getAdapter().getItemCount() == 2);
        // With the votes sort this issue leads, where the newest-first default puts "Flickering
        // streetlight" on top.
        assertEquals("Streetlight dark for a week", firstCardSummary());

        filter(screen -> {
            // The reopened filter screen shows the saved choice, and clear then resets it.
            assertTrue(((CheckBox) screen.findViewById(R.id.filter_opened)).isChecked());
            screen.findViewById(R.id.clear_button).performClick();
        });
        assertEquals("Filter", text(main.get(), R.id.issues_filter_button));
        // Since the map was shown, the list keeps to its area: all but the mattresses 3.5 km north.
        waitFor(() -> list().getAdapter().getItemCount() == 5);
        assertEquals("Flickering streetlight", firstCardSummary());
    }

    /** Opens the filter screen from the issues tab, edits it, taps search and hands its result back. */
    private void filter(Consumer<Activity> edit) throws Exception {
        tap(R.id.issues_filter_button);
        ShadowActivity.IntentForResult open = shadowOf(main.get()).getNextStartedActivityForResult();
        // A request started on a fragment's behalf carries the fragment's index above the low 16
        // bits, so only the low 16 bits are compared with the filter screen's code.
        assertEquals(FilterIssuesActivity.FILTER_ISSUES_REQUEST, open.requestCode & 0xffff);
        ActivityController<FilterIssuesActivity> screen = Robolectric.buildActivity(FilterIssuesActivity.class, open.intent).setup();
        edit.accept(screen.get());
        // Lets work posted by the edits run before search is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen.get(), R.id.search_button);
        assertTrue(screen.get().isFinishing());
        // Hands the screen's result code and data back, as if the filter screen had returned to
        // the main activity.
        shadowOf(main.get()).receiveResult(open.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
    }

    private View findPin(String summary) {
        // Pins are matched by content description; String.valueOf turns a missing description into
        // "null", so views without one simply don't match.
        return MainScreen.find(main.get().findViewById(R.id.maplist_container), view -> summary.equals(String.valueOf(view.getContentDescription())));
    }
}
