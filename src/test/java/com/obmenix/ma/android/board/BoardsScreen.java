package com.obmenix.ma.android.board;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;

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

    Object content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    boolean visible(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    void click(int id) {
        MainScreen.click(activity, id);
    }

    /** Clicks the row of the list that shows this text. */
    static void clickRow(RecyclerView list, String text) {
        View row = MainScreen.find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        MainScreen.click(row);
    }
}
