/*
 * Checks three ways to place a report: the device's current location, a typed address, and a tap
 * on the full-screen map. Each test registers the target place in the Geo shadow before acting, so
 * the form's reverse lookup finds its address. assertPlacedAt compares coordinates within 1e-4
 * degrees, the same tolerance the shadow uses when matching a point to a place. It also checks the
 * address shown and that the category instructions are visible, which marks the new place's
 * categories as loaded.
 */
package com.obmenix.ma.android.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.ReportMapActivity;
import com.obmenix.ma.android.location.PresetLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Placing a report (by a photo: see ReportPhotosTest); a new place gets its address and categories. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReportHarness.Geo.class, ReportHarness.PlatformResultReceiver.class})
public class ReportLocationTest extends ReportHarness {

    @Test
    public void currentPositionPlacesTheReport() throws Exception {
        openReport();
        Geo.place(LADY_ST, LADY_ST_ADDRESS);
        // The location adapter is forced to a preset at LADY_ST. The permission is granted up
        // front, so no prompt has to be answered.
        app.getApplicationComponent().locationProviderAdapter()
                .forceMockLocation(new PresetLocation("Lady St", LADY_ST.latitude, LADY_ST.longitude));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        click(R.id.rpt_use_current_location_btn);
        settle();
        assertPlacedAt(LADY_ST, LADY_ST_ADDRESS);
    }

    @Test
    public void aTypedAddressPlacesTheReport() throws Exception {
        openReport();
        Geo.place(LADY_ST, LADY_ST_ADDRESS);

        ((EditText) view(R.id.rpt_location_address)).setText("1100 Lady St");
        click(R.id.rpt_location_address_edit);
        settle();
        assertPlacedAt(LADY_ST, LADY_ST_ADDRESS);

        ((EditText) view(R.id.rpt_location_address)).setText("Nowhere Lane");
        click(R.id.rpt_location_address_edit);
        settle();
        assertEquals("That address could not be found.", snackbar());
        // A failed lookup leaves the earlier coordinates in place, so they are compared exactly.
        assertEquals(LADY_ST, form().getReport().getLatLng());
    }

    @Test
    public void aTapOnTheFullMapPlacesTheReport() throws Exception {
        openReport();
        click(R.id.rpt_map_container);
        // Tapping the small map starts ReportMapActivity. It is built here from the very intent
        // the form sent.
        Intent request = started(ReportMapActivity.class);
        ReportMapActivity mapScreen = Robolectric.buildActivity(ReportMapActivity.class, request).setup().get();
        settle();
        // The map fragment is nested in the fragment held in R.id.container, so it is found
        // through that fragment's child manager.
        SupportMapFragment mapFrag = (SupportMapFragment) mapScreen.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.rpt_map_container);
        // A one-element array lets the callback hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        mapFrag.getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        // tap presses at the view's own (0,0), its top-left corner, which matches the visible
        // region's farLeft. That is why the address is registered there.
        LatLng corner = map[0].getProjection().getVisibleRegion().farLeft;
        Geo.place(corner, LADY_ST_ADDRESS);

        tap(mapFrag.getView());
        settle();
        // Back finishes the map screen with its result, and returnResult delivers it to the main
        // screen.
        mapScreen.onBackPressed();
        returnResult(request, mapScreen);
        assertPlacedAt(corner, LADY_ST_ADDRESS);
    }

    /** The form shows the address, and the categories of the new place are loaded. */
    private void assertPlacedAt(LatLng place, String address) {
        LatLng placed = form().getReport().getLatLng();
        assertEquals(place.latitude, placed.latitude, 1e-4);
        assertEquals(place.longitude, placed.longitude, 1e-4);
        assertEquals(address, text(R.id.rpt_location_address));
        assertEquals(View.VISIBLE, view(R.id.rpt_cat_instructions).getVisibility());
    }

    // The press goes down and up at the same point 50 ms apart, with no moves between, so it reads
    // as a tap and not a drag.
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
