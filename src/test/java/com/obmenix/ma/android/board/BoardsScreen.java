package com.obmenix.ma.android.board;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.providers.PlaceProvider;
import com.obmenix.ma.android.testing.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen opened on the boards, against the seed's boards: Columbia lies in boards 1 and
 * 2, CITY_ONLY in board 1 only, LAKE in board 3 (no buttons), FAR in none.
 */
abstract class BoardsScreen extends AppHarness {

    static final LatLng COLUMBIA = new LatLng(34.0007, -81.0348);
    static final LatLng CITY_ONLY = new LatLng(33.90, -81.12);
    static final LatLng LAKE = new LatLng(34.10, -81.45);
    static final LatLng FAR = new LatLng(35.0, -79.0);

    ActivityController<ObmenixActivity> controller;
    ObmenixActivity activity;

    /** The main screen with this community place already chosen (none when null). */
    void open(LatLng communityPlace) {
        if (communityPlace != null) {
            app.getApplicationComponent().placeProvider().setCommunityPlace(new Place("Here", communityPlace));
        }
        controller = Robolectric.buildActivity(ObmenixActivity.class).setup();
        activity = controller.get();
    }

    /** The app as launched: splash and config fetch (default place Columbia), then the main screen. */
    void boot() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<BootActivity> boot = Robolectric.buildActivity(BootActivity.class, launch).setup();
        PlaceProvider places = app.getApplicationComponent().placeProvider();
        waitFor(() -> !places.getCommunityPlace().isUnknown());
        advance(BootActivity.DELAY_MILLIS);
        controller = Robolectric.buildActivity(ObmenixActivity.class, shadowOf(boot.get()).getNextStartedActivity()).setup();
        activity = controller.get();
    }

    Object content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    boolean visible(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void clickRow(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
