/*
 * Exercises the actions on IssueDetailActivity and checks each result on the screen and in the
 * fake server's stored issue. Most tests sign in first. The signed-out tests press an action,
 * which starts a login activity for result; they then answer it as cancelled or complete sign-in,
 * after which the pending action must still happen. Results arrive asynchronously, so they are
 * awaited with waitFor on view text. Dialogs are reached through ShadowDialog's latest dialog, so
 * each dialog step relies on the click just before it having opened one.
 */
package com.obmenix.ma.android.issue;

import static com.obmenix.ma.android.issue.DetailScreens.*;
import static com.obmenix.ma.android.testing.MainScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Vote, follow, status change, flag and share on the detail screen, signed in or not yet. */
@RunWith(RobolectricTestRunner.class)
public class IssueDetailActionsTest extends AppHarness {

    @Test
    public void voteRevokeAndFollow() throws Exception {
        SignIn.asFirstUser();
        IssueDetailActivity detail = openIssue(app, 101);
        // Issue 101 starts at four votes. A vote must raise both the label and the server rating
        // to 5, and a second press revokes it back to 4.
        assertEquals("4 votes", text(detail, R.id.dtl_votes));

        click(detail, R.id.dtl_vote_btn);
        waitFor(() -> text(detail, R.id.dtl_votes).equals("5 votes"));
        assertEquals("Voted", text(detail, R.id.dtl_vote_btn));
        assertEquals(5, server.findIssue(101).get("rating").getAsInt());

        click(detail, R.id.dtl_vote_btn);
        waitFor(() -> text(detail, R.id.dtl_votes).equals("4 votes"));
        assertEquals("Vote", text(detail, R.id.dtl_vote_btn));
        assertEquals(4, server.findIssue(101).get("rating").getAsInt());

        click(detail, R.id.dtl_follow_btn);
        waitFor(() -> text(detail, R.id.dtl_follow_btn).equals("Following"));
        // Once following, the button is disabled, so there is no unfollow from here.
        assertFalse(detail.findViewById(R.id.dtl_follow_btn).isEnabled());
    }

    @Test
    public void possibleDuplicateOfAReportOpensFollowed() throws Exception {
        SignIn.asFirstUser();
        ObmenixActivity main = Robolectric.buildActivity(ObmenixActivity.class).setup().get();
        // Issue 106 is fetched straight from the v2 API and converted with fromIssue2 into the
        // Issue type that showIssueDetailAndFollow takes.
        Issue duplicate = Issue.fromIssue2(app.getNetworkComponent().servicev2().getIssue(106).execute().body());

        main.showIssueDetailAndFollow(duplicate);
        // showIssueDetailAndFollow starts an activity; the started intent is handed to open to get
        // the detail screen whose follow state is then checked.
        IssueDetailActivity detail = open(shadowOf(main).getNextStartedActivity());

        waitFor(() -> text(detail, R.id.dtl_follow_btn).equals("Following"));
        assertFalse(detail.findViewById(R.id.dtl_follow_btn).isEnabled());
    }

    @Test
    public void acknowledgerClosesTheIssue() throws Exception {
        SignIn.asFirstUser();
        IssueDetailActivity detail = openIssue(app, 101);

        click(detail, R.id.dtl_status_btn);
        // The status spinner is found by type anywhere under the latest dialog's decor view.
        Spinner statuses = (Spinner) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Spinner.class::isInstance);
        // Statuses are matched by label, not by position, so the check does not depend on their
        // order; selecting is the only step before the wait, so selection alone sends the change.
        for (int i = 0; i < statuses.getCount(); i++) {
            if ("Closed".equals(statuses.getItemAtPosition(i))) statuses.setSelection(i);
        }

        waitFor(() -> text(detail, R.id.dtl_status).equals("Closed"));
        assertEquals("Closed", server.findIssue(101).get("status").getAsString());
    }

    @Test
    public void flagWithAReasonIsAccepted() throws Exception {
        SignIn.asFirstUser();
        IssueDetailActivity detail = openIssue(app, 104);

        shadowOf(detail).clickMenuItem(R.id.dtl_menu_flag);
        // The flag dialog is waited for before it is read, since it may appear only after
        // asynchronous work.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("Not a real problem");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> shows(detail, detail.getString(R.string.feed_flag_accepted)));
    }

    @Test
    public void shareToFacebookOpensItsSharerWithTheIssueLink() throws Exception {
        IssueDetailActivity detail = openIssue(app, 102);

        shadowOf(detail).clickMenuItem(R.id.dtl_menu_share);
        GridView grid = (GridView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class::isInstance);
        for (int i = 0; i < grid.getCount(); i++) {
            // The share grid's items are MenuItems; the one titled Facebook is clicked at its own
            // position.
            if (((MenuItem) grid.getItemAtPosition(i)).getTitle().equals("Facebook")) grid.performItemClick(null, i, i);
        }

        Intent sharer = shadowOf(detail).getNextStartedActivity();
        assertTrue(sharer.getDataString(), sharer.getDataString().startsWith("https://www.facebook.com/sharer/"));
        // The u query parameter carries the issue link, which must end with the issues/102 path.
        assertTrue(sharer.getData().getQueryParameter("u").endsWith("issues/102"));
    }

    @Test
    public void signedOutFlagAsksToSignIn() throws Exception {
        IssueDetailActivity detail = openIssue(app, 104);

        shadowOf(detail).clickMenuItem(R.id.dtl_menu_flag);

        waitFor(() -> shows(detail, detail.getString(R.string.feed_login_to_flag)));
        // Signed out, flagging shows a sign-in message and opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelledSignInSendsNothing() throws Exception {
        IssueDetailActivity detail = openIssue(app, 101);

        click(detail, R.id.dtl_vote_btn);
        // Cancelling the login must show the authentication error and leave the server rating at
        // 4, so no vote was sent.
        answer(detail, shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        waitFor(() -> shows(detail, detail.getString(R.string.err_authentication_failure)));
        assertEquals(4, server.findIssue(101).get("rating").getAsInt());
    }

    @Test
    public void signedOutVoteSignsInFirstAndGoesOn() throws Exception {
        IssueDetailActivity detail = openIssue(app, 101);
        // The status button is hidden while signed out and must be visible after the sign-in
        // further down.
        assertEquals(View.GONE, detail.findViewById(R.id.dtl_status_btn).getVisibility());

        click(detail, R.id.dtl_vote_btn);
        // peek leaves the started request in the queue instead of taking it, as signInFrom comes
        // next.
        Intent login = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        signInFrom(detail);

        waitFor(() -> text(detail, R.id.dtl_votes).equals("5 votes"));
        assertEquals("Voted", text(detail, R.id.dtl_vote_btn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dtl_status_btn).getVisibility());
    }
}
