/*
 * Covers three ways the main screen sets a place in PlaceProvider: the toolbar place search, the
 * boards tab's call to action when no place is known, and the current-location menu item. The
 * first two hand off to a place picker started for result. pickerAnswers plays that picker by
 * checking the request code and returning a name and coordinates. The test then reads the stored
 * place back from the provider.
 */
package com.obmenix.ma.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.location.places.ui.PlaceResultExtras;
import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.issues.IssuesFragment;
import com.obmenix.ma.android.location.PresetLocation;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlaceChoiceTest extends AppHarness {

    private static final LatLng LEXINGTON = new LatLng(33.9815, -81.2362);

    private ActivityController<ObmenixActivity> main;
    private PlaceProvider places;

    @Before
    public void places() {
        places = app.getApplicationComponent().placeProvider();
    }

    @Test
    public void placeSearchChoosesTheIssuesPlace() throws Exception {
        main = MainScreen.launch();
        MenuItem search = ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_place_search);
        // Expanding the search item and submitting the query starts the place picker for the
        // issues place.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Lexington", true);

        // The request code tells which place the answer is for: the issues key here, the community
        // key in the boards test.
        pickerAnswers(PlaceProvider.Key.Issues.intentCode(), "Lexington, SC", LEXINGTON);
        assertEquals("Lexington, SC", places.getIssuesPlace().getName(""));
        // Choosing the issues place also switches the main screen to the issues tab and shows the
        // place's name.
        assertTrue(screenIsIssues());
        assertTrue(MainScreen.shows(main.get(), "Lexington, SC"));

        // The query is kept as a suggestion next to the default place, which can be chosen again.
        search.expandActionView();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainScreen.shows(main.get(), "Lexington"));
        // The click goes to the parent of the "Columbia, SC" text view, which is the suggestion's
        // row.
        MainScreen.click((View) MainScreen.find(main.get().getWindow().getDecorView(), "Columbia, SC").getParent());
        assertEquals("Columbia, SC", places.getIssuesPlace().getName(""));
    }

    @Test
    public void boardsWithoutPlaceLetTheUserChooseTheCommunity() throws Exception {
        // Started without the config fetch, no place is known.
        main = Robolectric.buildActivity(ObmenixActivity.class).setup();
        // With no place known, the boards tab shows a call to action that starts the picker for
        // the community place.
        MainScreen.click(main.get(), R.id.no_place_call_to_action);

        pickerAnswers(PlaceProvider.Key.Community.intentCode(), "Columbia", new LatLng(34.0007, -81.0348));
        assertEquals("Columbia", places.getCommunityPlace().getName(""));
        // The boards then load for Columbia and show "City of Columbia"; waitFor covers the fetch.
        waitFor(() -> MainScreen.shows(main.get(), "City of Columbia"));
    }

    @Test
    public void currentLocationBecomesTheIssuesPlace() throws Exception {
        main = MainScreen.launch();
        // The fake location is forced before the menu tap, so the location request is answered
        // with Lexington.
        app.getApplicationComponent().locationProviderAdapter()
                .forceMockLocation(new PresetLocation("Lexington", LEXINGTON.latitude, LEXINGTON.longitude));

        shadowOf(main.get()).clickMenuItem(R.id.menu_current_location);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main.get()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is played by hand: the permission is granted on the application shadow, and
        // the activity gets the result with the request code it recorded.
        main.get().onRequestPermissionsResult(shadowOf(main.get()).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        Place place = places.getIssuesPlace();
        // The current location is stored under the name "Nearby", with Lexington's latitude
        // checked to 1e-4.
        assertEquals("Nearby", place.getName(""));
        assertEquals(LEXINGTON.latitude, place.getPlaceLat(), 1e-4);
        assertTrue(screenIsIssues());
    }

    /** Plays the place picker: the main screen goes behind it and gets the chosen place back. */
    private void pickerAnswers(int requestCode, String name, LatLng latLng) {
        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // MainScreen.returnResult delivers RESULT_OK with the picker's name and LatLng extras to
        // the main screen.
        MainScreen.returnResult(main, request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PlaceResultExtras.EXTRA_PLACE_NAME, name)
                .putExtra(PlaceResultExtras.EXTRA_PLACE_LATLNG, latLng));
    }

    private boolean screenIsIssues() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof IssuesFragment;
    }
}
