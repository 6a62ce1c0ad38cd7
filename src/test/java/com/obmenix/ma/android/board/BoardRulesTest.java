package com.obmenix.ma.android.board;

import static com.obmenix.ma.android.testing.MainScreen.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.obmenix.ma.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the boards screen rests on: the picked board is kept, a failed load offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest extends BoardsScreen {

    @Test
    public void pickedBoardIsShownOnTheNextVisit() throws Exception {
        open(COLUMBIA);
        waitFor(() -> visible(R.id.branding_picker_layout));
        RecyclerView picker = activity.findViewById(R.id.branding_picker_container);
        clickRow(picker, "Richland County");

        click(R.id.nav_issues);
        click(R.id.nav_boards);
        waitFor(() -> visible(R.id.bulletin_board));
        assertTrue(shows(activity.findViewById(R.id.bulletin_board_container), "Non-emergency line"));
    }

    @Test
    public void failedLoadShowsErrorWithRetry() throws Exception {
        server.shutdown();
        open(COLUMBIA);
        waitFor(() -> shows(activity.getWindow().getDecorView(), "Network error"));
        assertFalse(visible(R.id.progressbar));
        assertFalse(visible(R.id.branding_picker_layout));
        assertTrue(shows(activity.getWindow().getDecorView(), "Retry"));
    }
}
