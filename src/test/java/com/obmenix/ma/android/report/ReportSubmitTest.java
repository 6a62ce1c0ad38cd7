/*
 * Sends reports to the ApiServer that AppHarness starts for each test. It checks the form's
 * checks, the sign-in step, and the server's stored issues, along with the snackbar, notice card
 * and screens that follow. Sign-in is finished through LoginActivity's result by
 * SignIn.forResultOf, and settle then runs the upload service. The tests expect the server to hold
 * issues up to 106 before a send, so a stored report becomes 107 and a refused one leaves 106 the
 * newest.
 */
package com.obmenix.ma.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sending a report: its checks, the sign-in it needs, the upload and each of its outcomes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReportHarness.Geo.class, ReportHarness.PlatformResultReceiver.class})
public class ReportSubmitTest extends ReportHarness {

    @Test
    public void aSignedOutUserSignsInThenTheReportIsSentWithItsPhotoAndItsIssueOpens() throws Exception {
        // The report is started from a shared photo, so the upload carries it.
        launch(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo("light", null)));
        click(R.id.issues_onboarding_button);
        pickCategory("Streetlight Out");
        answer(1).setText("Dark since Monday");
        ((CheckBox) view(R.id.rpt_keep_anonymous)).setChecked(true);

        // The first submit, made while signed out, starts LoginActivity. Cancelling it reports a
        // failure and sends nothing.
        click(R.id.rpt_submit_btn);
        returnResult(started(LoginActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals("Sign-in failed. Please try again.", snackbar());
        click(R.id.rpt_submit_btn);
        SignIn.forResultOf(main, SignIn.STAND_IN);
        settle();
        // After sign-in the upload asks for permissions, and allowAsked answers them. Only then is
        // the detail screen started.
        allowAsked();
        Intent detail = started(IssueDetailActivity.class);
        assertEquals(IssueDetailActivity.ACTION_ISSUE_DETAIL_NOTIF, detail.getAction());
        assertEquals(107, server.newestIssueId());
        JsonObject issue = server.findIssue(107);
        assertEquals("Streetlight Out", issue.get("summary").getAsString());
        assertEquals(START_ADDRESS, issue.get("address").getAsString());
        // The anonymous box was checked, so the stored reporter name is "Anonymous".
        assertEquals("Anonymous", issue.getAsJsonObject("reporter").get("name").getAsString());
        assertTrue(issue.has("photo_large_url"));
        // A counter in the rating preferences is expected to record one sent report.
        assertEquals(1, app.getSharedPreferences("RATING_PREFERENCES", 0).getInt("UserReports:Int:ObmeNixRatingHandler", 0));

        IssueDetailActivity opened = Robolectric.buildActivity(IssueDetailActivity.class, detail).setup().get();
        // The detail screen built from that intent shows the sent notice in its WebView.
        assertTrue(notice(opened).contains("Your report has been sent."));
    }

    @Test
    public void anIncompleteReportIsNotSentAndSaysWhatIsMissing() throws Exception {
        openReport();
        click(R.id.rpt_submit_btn);
        // The checks stop at the first gap, and the category is checked first.
        assertEquals("Please choose a category.", snackbar());

        pickCategory("Pothole");
        click(R.id.rpt_submit_btn);
        // Once a category is chosen, an unanswered question is named in the snackbar.
        assertEquals("Please answer: How big is it?", snackbar());

        EditText address = (EditText) view(R.id.rpt_location_address);
        address.setText("");
        click(R.id.rpt_submit_btn);
        // An empty address is flagged on the field itself. No screen is started, so sign-in is
        // never reached.
        assertEquals("Please enter a location.", address.getError().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aModeratedReportIsDiscardedWithANote() throws Exception {
        openReport();
        pickCategory("Graffiti");
        click(R.id.rpt_submit_btn);
        SignIn.forResultOf(main, SignIn.STAND_IN);
        settle();
        // Moderation still stores the issue, but the form is reset and no detail screen opens.
        assertEquals("Your report was received and will show up once it has been reviewed.", snackbar());
        assertEquals("Graffiti", server.findIssue(server.newestIssueId()).get("summary").getAsString());
        assertEquals("Choose a category", text(R.id.rpt_category_label));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDuplicateIsRefusedAndTheDraftKept() throws Exception {
        openReport();
        pickCategory("Pothole");
        // A title matching the existing issue, with a spinner choice, is expected to be refused as
        // a duplicate.
        answer(0).setText("Deep pothole in the right lane");
        ((Spinner) input(2)).setSelection(2);
        settle();
        click(R.id.rpt_submit_btn);
        SignIn.forResultOf(main, SignIn.STAND_IN);
        settle();
        assertEquals(View.VISIBLE, view(R.id.card_notice).getVisibility());
        assertTrue(notice(main.get()).contains("Already reported"));
        assertEquals("Pothole", text(R.id.rpt_category_label));
        // The refusal stores nothing new, and the draft's category stays.
        assertEquals(106, server.newestIssueId());
    }

    @Test
    public void anUnreachableServerLeavesTheDraftWithANotice() throws Exception {
        openReport();
        pickCategory("Streetlight Out");
        click(R.id.rpt_submit_btn);
        SignIn.forResultOf(main, SignIn.STAND_IN);
        // The server is shut down after sign-in but before settle runs the upload, so the request
        // fails.
        server.shutdown();
        settle();
        assertTrue(notice(main.get()).contains("The server could not be reached."));
        assertEquals("Streetlight Out", text(R.id.rpt_category_label));
    }

    // Reads the HTML last loaded into the notice WebView, as its shadow recorded it.
    private static String notice(Activity screen) {
        WebView notice = screen.findViewById(R.id.notice_webview);
        return shadowOf(notice).getLastLoadDataWithBaseURL().data;
    }
}
