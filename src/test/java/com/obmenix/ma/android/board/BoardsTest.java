/*
 * Drives each job of the boards screen from a main screen opened on a chosen community place. The
 * jobs are showing a board's buttons in its colours, choosing among several boards, the intents or
 * pages the buttons start, the screens for no place, no board or no buttons, the onboarding card,
 * and reloading when the place changes. Each test opens the activity through BoardsScreen and
 * waits for the view that marks the expected state. It then clicks and checks views, the started
 * intents, or the fragment in the main content slot.
 */
package com.obmenix.ma.android.board;

import static com.obmenix.ma.android.testing.MainScreen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlaceResultExtras;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.events.LocationUpdateEvent;
import com.obmenix.ma.android.fragments.ReportFragment;
import com.obmenix.ma.android.fragments.WebviewFrag;
import com.obmenix.ma.android.issues.IssuesFragment;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Each job of the boards screen, run from the main screen as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest extends BoardsScreen {

    @Test
    public void boardOfCommunityPlaceIsShownInItsColours() throws Exception {
        open(CITY_ONLY);
        waitFor(() -> visible(R.id.bulletin_board));

        RecyclerView buttons = activity.findViewById(R.id.bulletin_board_container);
        assertTrue(shows(buttons, "Recycling schedule"));
        assertTrue(shows(buttons, "City Hall"));
        // The closing text sits in the last row, which may not be laid out yet, so the list is
        // scrolled to the last position before the text is looked for.
        buttons.scrollToPosition(buttons.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        assertTrue(shows(buttons, "Bulk pick-up is on the first Monday of the month."));
        // The board's colour replaces the toolbar's while the board shows, and switching to the
        // issues tab must restore the app's primary colour.
        assertEquals(Color.parseColor("#F5B041"), toolbarColor());

        click(R.id.nav_issues);
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), toolbarColor());
    }

    @Test
    public void pickBoardAmongSeveralAndGoBackToPicker() throws Exception {
        open(COLUMBIA);
        waitFor(() -> visible(R.id.branding_picker_layout));
        RecyclerView picker = activity.findViewById(R.id.branding_picker_container);
        assertTrue(shows(picker, "City of Columbia"));

        clickRow(picker, "Richland County");
        assertTrue(visible(R.id.bulletin_board));
        RecyclerView buttons = activity.findViewById(R.id.bulletin_board_container);
        assertTrue(shows(buttons, "Non-emergency line"));
        // The count shows how many boards the place lies in, and COLUMBIA lies in two.
        assertEquals("2", ((TextView) activity.findViewById(R.id.bulletin_board_picker_count)).getText().toString());

        // The count doubles as the way back: tapping it shows the picker again, hides the board
        // and drops the board's toolbar colour.
        click(R.id.bulletin_board_picker);
        assertTrue(visible(R.id.branding_picker_layout));
        assertFalse(visible(R.id.bulletin_board));
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), toolbarColor());
    }

    @Test
    public void boardButtonsOpenPageDialAndBrowse() throws Exception {
        open(CITY_ONLY);
        waitFor(() -> visible(R.id.bulletin_board));
        RecyclerView buttons = activity.findViewById(R.id.bulletin_board_container);
        ShadowActivity shadow = shadowOf(activity);

        clickRow(buttons, "City Hall");
        // getNextStartedActivity takes intents off the shadow's queue one at a time, so each check
        // reads the intent started by the click just before it.
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:803-555-0100", dial.getDataString());

        clickRow(buttons, "City website");
        Intent browse = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(UrlConfig.getBaseUrl(app) + "pages/city", browse.getDataString());

        // This button starts no activity, so the queue returns null.
        clickRow(buttons, "Coming soon");
        assertNull(shadow.getNextStartedActivity());

        clickRow(buttons, "Recycling schedule");
        // A page button starts no activity; it puts a WebviewFrag in the main content, loading the
        // page under the base URL, and back returns to the boards fragment.
        waitFor(() -> content() instanceof WebviewFrag);
        WebView page = activity.findViewById(R.id.webview);
        assertEquals(UrlConfig.getBaseUrl(app) + "pages/recycling", shadowOf(page).getLastLoadedUrl());
        activity.onBackPressed();
        waitFor(() -> content() instanceof BoardsFragment);
    }

    @Test
    public void boardWithoutButtonsOffersReportAndIssues() throws Exception {
        open(LAKE);
        // LAKE lies in a board without buttons, so the list shows only the board's name, and the
        // message offers report and issues shortcuts instead.
        waitFor(() -> visible(R.id.no_button_message));
        RecyclerView buttons = activity.findViewById(R.id.bulletin_board_container);
        assertTrue(shows(buttons, "Lake Murray"));

        click(R.id.branding_only_issues);
        waitFor(() -> content() instanceof IssuesFragment);
        // After visiting issues, the boards tab must come back to the same no-button state before
        // the report shortcut is tried.
        click(R.id.nav_boards);
        waitFor(() -> visible(R.id.no_button_message));
        click(R.id.branding_only_report);
        waitFor(() -> content() instanceof ReportFragment);
    }

    @Test
    public void noPlaceThenPlaceWithoutBoards() throws Exception {
        open(null);
        waitFor(() -> visible(R.id.place_empty_state));

        click(R.id.no_place_call_to_action);
        // The call to action asks for a place with startActivityForResult under the community
        // key's request code. The test answers as the place picker would, with a name and a
        // position, FAR, that lies in no board.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlaceProvider.Key.Community.intentCode(), pick.requestCode);
        MainScreen.returnResult(controller, pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PlaceResultExtras.EXTRA_PLACE_NAME, "Charlotte")
                .putExtra(PlaceResultExtras.EXTRA_PLACE_LATLNG, FAR));
        waitFor(() -> visible(R.id.board_empty_branding_state));
        // The empty state credits the chosen place by its name.
        assertTrue(((TextView) activity.findViewById(R.id.boards_place_attribution)).getText().toString().contains("Charlotte"));

        click(R.id.no_branding_call_to_action);
        waitFor(() -> content() instanceof ReportFragment);
    }

    @Test
    public void onboardingCardStaysDismissed() throws Exception {
        // Started through the launcher instead of open(), so no community place is set beforehand
        // and the onboarding card is still shown over the picker.
        controller = MainScreen.launch();
        activity = controller.get();
        waitFor(() -> visible(R.id.branding_picker_layout));
        assertTrue(visible(R.id.place_onboarding));

        // The dismissal must outlive the fragment: after leaving for issues and coming back, the
        // card stays hidden.
        click(R.id.onboarding_button);
        assertFalse(visible(R.id.place_onboarding));
        click(R.id.nav_issues);
        click(R.id.nav_boards);
        waitFor(() -> visible(R.id.branding_picker_layout));
        assertFalse(visible(R.id.place_onboarding));
    }

    @Test
    public void locationChangeReloadsBoards() throws Exception {
        open(FAR);
        waitFor(() -> visible(R.id.board_empty_branding_state));

        // The place is stored first and then announced on the event bus. The boards screen reloads
        // on the event, going from the empty state to CITY_ONLY's board.
        app.getApplicationComponent().placeProvider().setCommunityPlace(new Place("Columbia", CITY_ONLY));
        app.getApplicationComponent().eventBus().post(new LocationUpdateEvent(CITY_ONLY));
        waitFor(() -> visible(R.id.bulletin_board));
    }

    private int toolbarColor() {
        // The cast holds only while the toolbar's background is a ColorDrawable, as both the board
        // colour and the primary colour set it.
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }
}
