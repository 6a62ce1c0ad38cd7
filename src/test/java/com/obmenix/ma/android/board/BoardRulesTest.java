/*
 * Checks three rules of the boards screen on a main screen opened through BoardsScreen. A board
 * picked among several survives a trip to the issues tab and back. A row the adapter binds again
 * drops the image of its earlier item. A load against a shut-down server ends in an error with a
 * retry. The two image tests give the earlier item a local picture, bind one holder to both rows
 * in turn, and wait until Picasso would have delivered that picture before checking the reused
 * row.
 */
package com.obmenix.ma.android.board;

import static com.obmenix.ma.android.testing.MainScreen.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.jsonapi.resources.BulletinBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the boards screen rests on: the picked board is kept, a failed load offers a retry, a
 * reused row shows nothing of the board or button it showed before.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest extends BoardsScreen {

    @Test
    public void pickedBoardIsShownOnTheNextVisit() throws Exception {
        open(COLUMBIA);
        waitFor(() -> visible(R.id.branding_picker_layout));
        RecyclerView picker = activity.findViewById(R.id.branding_picker_container);
        // COLUMBIA lies in two boards, so the picker shows first and this picks the second of
        // them.
        clickRow(picker, "Richland County");

        // Leaving for the issues tab and coming back builds the boards screen again, so the board
        // shown next must come from the kept pick and not from the picker.
        click(R.id.nav_issues);
        click(R.id.nav_boards);
        waitFor(() -> visible(R.id.bulletin_board));
        assertTrue(shows(activity.findViewById(R.id.bulletin_board_container), "Non-emergency line"));
    }

    @Test
    public void reusedPickerRowShowsNoBackgroundOfTheEarlierBoard() throws Exception {
        open(COLUMBIA);
        waitFor(() -> visible(R.id.branding_picker_layout));
        RecyclerView picker = activity.findViewById(R.id.branding_picker_container);
        View columbia = row(picker, "City of Columbia");
        // The URL goes on the board object the Columbia row carries as its tag, after that row was
        // first bound, and reused then binds the new holder to Columbia's position before Richland
        // County's.
        String background = picture("columbia");
        ((BulletinBoard) columbia.getTag()).getStyle().setBackgroundImageUrl(background);

        View reused = reused(picker, columbia, row(picker, "Richland County"));
        // Once the probe load has shown, any result of the load started for Columbia has been
        // delivered too, so a null drawable means that late result did not land in the reused row.
        waitForPicture(background);
        assertNull(((ImageView) reused.findViewById(R.id.picker_branding_background)).getDrawable());
    }

    @Test
    public void reusedButtonRowOfABlankSlotShowsNoIcon() throws Exception {
        open(CITY_ONLY);
        waitFor(() -> visible(R.id.bulletin_board));
        RecyclerView buttons = activity.findViewById(R.id.bulletin_board_container);
        View recycling = row(buttons, "Recycling schedule");
        String icon = picture("recycling");
        ((BulletinBoard.Item) recycling.getTag()).iconUrl = icon;
        View blank = row(buttons, "Coming soon");
        // a slot without an action is blank
        ((BulletinBoard.Item) blank.getTag()).action = null;

        View reused = reused(buttons, recycling, blank);
        waitForPicture(icon);
        // The reused row may still hold a non-bitmap drawable such as a placeholder, so the check
        // is that it holds no bitmap, which is what the recycling icon would be.
        assertFalse(((ImageView) reused.findViewById(R.id.btn_icon)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void failedLoadShowsErrorWithRetry() throws Exception {
        // With the harness server shut down before the screen opens, the boards request fails.
        server.shutdown();
        open(COLUMBIA);
        waitFor(() -> shows(activity.getWindow().getDecorView(), "Network error"));
        assertFalse(visible(R.id.progressbar));
        assertFalse(visible(R.id.branding_picker_layout));
        assertTrue(shows(activity.getWindow().getDecorView(), "Retry"));
    }
}
