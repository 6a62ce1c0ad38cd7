/*
 * Checks what IssueDetailActivity shows for an issue reported during the test, including its
 * minimap and the full map that opens when the minimap is tapped. It also checks a link to an id
 * that does not exist yet: the screen shows an error panel, and that panel's button loads the
 * issue again. Map markers are counted by content description across every view in the window, and
 * the tap helper sends a hand-built down and up pair.
 */
package com.obmenix.ma.android.issue;

import static com.obmenix.ma.android.issue.DetailScreens.*;
import static com.obmenix.ma.android.testing.MainScreen.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the detail screen shows of an issue, its maps, and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class IssueDetailViewTest extends AppHarness {

    @Test
    public void showsTheIssueAndItsPlaceOnTheMap() throws Exception {
        SignIn.asFirstUser();
        newReport(app, "Lamp post leaning");
        // newestIssueId, read after newReport, is the id of the report just made.
        IssueDetailActivity detail = openIssue(app, server.newestIssueId());

        assertEquals("Lamp post leaning", text(detail, R.id.dtl_summary));
        assertEquals("It leans over the sidewalk.", text(detail, R.id.dtl_description));
        assertEquals("1210 Main St, Columbia, SC 29201", text(detail, R.id.dtl_address));
        assertEquals("Open", text(detail, R.id.dtl_status));
        assertEquals("0 votes", text(detail, R.id.dtl_votes));
        assertEquals("Sam Rivera", text(detail, R.id.dtl_reporter_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dtl_photo).getVisibility());
        waitFor(() -> text(detail, R.id.dtl_comments_message).equals(detail.getString(R.string.feed_no_comments_body)));
        // The minimap marker is described as Marker; after the tap the full map shows one marker
        // described by the issue summary.
        assertEquals(1, markers(detail, "Marker"));

        tap(((ViewGroup) detail.findViewById(R.id.dtl_minimap_container)).getChildAt(0));
        waitFor(() -> markers(detail, "Lamp post leaning") == 1);
        // Back leaves the full map; the detail views must come back showing the same issue.
        detail.onBackPressed();
        waitFor(() -> detail.findViewById(R.id.dtl_summary) != null);
        assertEquals("Lamp post leaning", text(detail, R.id.dtl_summary));
    }

    @Test
    public void issueThatCannotBeLoadedShowsAnErrorWithRetry() throws Exception {
        SignIn.asFirstUser();
        // One past the newest id has no issue yet, so the first load fails; the report made before
        // the retry takes exactly that id, so the retry finds it.
        int next = server.newestIssueId() + 1;
        // The last path segment is the id followed by a slug.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://obmenix.com/issues/" + next + "-lamp-post-leaning"))
                .setClass(app, IssueDetailActivity.class);
        IssueDetailActivity detail = Robolectric.buildActivity(IssueDetailActivity.class, link).setup().get();
        waitFor(() -> detail.findViewById(R.id.err_include).getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.dtl_issue_error), text(detail, R.id.row_err_textview));

        newReport(app, "Lamp post leaning");
        click(detail, R.id.row_err_btn_account);

        waitFor(() -> text(detail, R.id.dtl_summary).equals("Lamp post leaning"));
        assertEquals(View.GONE, detail.findViewById(R.id.err_include).getVisibility());
    }

    /** The map markers shown with this description (a marker's title). */
    private static long markers(IssueDetailActivity detail, String description) {
        // Compares with equals on the given text, so views without a content description never
        // match; the result counts exact matches over the whole decor tree.
        return tree(detail.getWindow().getDecorView()).stream().filter(v -> description.equals(v.getContentDescription())).count();
    }

    /** Taps the map beside its centre, where the marker is. */
    private static void tap(View map) {
        long now = SystemClock.uptimeMillis();
        // A quarter of each dimension from the top-left corner: on a 400 by 400 map the touch
        // lands at 100, 100.
        float x = map.getWidth() / 4f;
        float y = map.getHeight() / 4f;
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same point, up 50 ms after down, both events sharing the same down time, so the pair
        // reads as one short tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
