package com.obmenix.ma.android.board;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen opened on the boards, against the seed's boards: Columbia lies in boards 1 and
 * 2, CITY_ONLY in board 1 only, LAKE in board 3 (no buttons), FAR in none.
 */
abstract class BoardsScreen extends AppHarness {

    /**
     * Each point must stay inside the seed boards the class comment names; moving one changes
     * which screen the tests reach.
     */
    static final LatLng COLUMBIA = new LatLng(34.0007, -81.0348);
    static final LatLng CITY_ONLY = new LatLng(33.90, -81.12);
    static final LatLng LAKE = new LatLng(34.10, -81.45);
    static final LatLng FAR = new LatLng(35.0, -79.0);

    ActivityController<ObmenixActivity> controller;
    ObmenixActivity activity;

    /** The main screen with this community place already chosen (none when null). */
    void open(LatLng communityPlace) {
        if (communityPlace != null) {
            // The place is set before the activity is built, so the first board load already uses
            // it; null leaves the provider untouched.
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
        MainScreen.click(row(list, text));
    }

    /** The row of the list that shows this text. */
    static View row(RecyclerView list, String text) {
        View row = MainScreen.find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** One new row of the list bound in turn to the items of these rows, as scrolling reuses a row. */
    @SuppressWarnings("unchecked")
    static View reused(RecyclerView list, View... rows) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder takes the view type of the first row, so all rows passed should share one
        // type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(list.getChildAdapterPosition(rows[0])));
        // Bound in order, so the holder ends showing the last row's item; earlier binds may still
        // have picture loads in flight.
        for (View row : rows) adapter.bindViewHolder(holder, list.getChildAdapterPosition(row));
        return holder.itemView;
    }

    /** The file URL of a small new picture. */
    String picture(String name) throws Exception {
        return Uri.fromFile(jpeg(name, 8)).toString();
    }

    /**
     * Loads the picture once more, past Picasso's memory cache, and waits until it is shown: the
     * loads of it asked for before have been delivered by then (Picasso batches results for 200 ms).
     */
    void waitForPicture(String url) throws Exception {
        ImageView probe = new ImageView(activity);
        Picasso.with(activity).load(url).memoryPolicy(MemoryPolicy.NO_CACHE).into(probe);
        waitFor(() -> {
            // Each poll moves the clock 100 ms, so Picasso's 200 ms batch of results is released
            // within a few polls.
            advance(100);
            return probe.getDrawable() != null;
        });
    }
}
