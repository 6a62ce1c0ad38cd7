/*
 * Drives the card of issue 101, found by its POTHOLE summary in the list opened around COLUMBIA,
 * through every action the card offers. These are opening the issue, voting and revoking,
 * following, changing the status, flagging and sharing. Each step looks the card up again by
 * summary, taps one view on it, waits for the card's text to change, and then checks the fake
 * server's stored issue. The share test first registers a Mail activity with the shadow package
 * manager, so the share sheet has an app to offer.
 */
package com.obmenix.ma.android.issues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.testing.MainScreen;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The actions on an issue card of the list, by a signed-in user unless said otherwise. */
@RunWith(RobolectricTestRunner.class)
public class IssueCardActionsTest extends IssuesScreenHarness {

    private static final String POTHOLE = "Deep pothole in the right lane";

    @Test
    public void tappingACardOpensItsIssue() throws Exception {
        openIssues(COLUMBIA);
        // Tapping the card container itself, not one of its buttons, opens the issue.
        tap(card(POTHOLE), R.id.issue_card_container);
        assertOpenedIssue(101);
    }

    @Test
    public void voteThenRevokeTheVote() throws Exception {
        SignIn.asFirstUser();
        openIssues(COLUMBIA);
        tap(card(POTHOLE), R.id.issue_card_vote);
        waitFor(() -> "Voted".equals(buttonText(R.id.issue_card_vote)));
        // The vote raises the rating from 4 to 5, and the second tap on the same button revokes it
        // back to 4.
        assertTrue(shows("Thanks for your vote!"));
        assertEquals(5, server.findIssue(101).get("rating").getAsInt());

        tap(card(POTHOLE), R.id.issue_card_vote);
        waitFor(() -> "Vote".equals(buttonText(R.id.issue_card_vote)));
        assertEquals(4, server.findIssue(101).get("rating").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void follow() throws Exception {
        SignIn.asFirstUser();
        openIssues(COLUMBIA);
        tap(card(POTHOLE), R.id.issue_card_follow);
        waitFor(() -> "Following".equals(buttonText(R.id.issue_card_follow)));
        assertFalse(card(POTHOLE).findViewById(R.id.issue_card_follow).isEnabled());
        // With the Status button shown and text measured as on a device, every button fits the row.
        View more = card(POTHOLE).findViewById(R.id.issue_card_more);
        // The More button's right edge must not pass its parent's right edge, measured in the
        // parent's width.
        assertTrue(more.getRight() <= ((View) more.getParent()).getWidth());
    }

    @Test
    public void acknowledgerChangesTheStatus() throws Exception {
        SignIn.asFirstUser();
        openIssues(COLUMBIA);
        tap(card(POTHOLE), R.id.issue_card_change_status);
        // Open (now), Acknowledged, Closed
        ((Spinner) MainScreen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), view -> view instanceof Spinner)).setSelection(2);
        // Idles the main looper so the spinner's selection callback runs before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "Closed".equals(((TextView) card(POTHOLE).findViewById(R.id.issue_card_status)).getText().toString()));
        assertEquals("Closed", server.findIssue(101).get("status").getAsString());
    }

    @Test
    public void flagFromTheMoreMenu() throws Exception {
        SignIn.asFirstUser();
        openIssues(COLUMBIA);
        tap(card(POTHOLE), R.id.issue_card_more);
        // The flag entry lives in the More menu and is reached by its label.
        tapText("Flag issue");
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_input)).setText("Not a pothole");
        // Pressing Flag sends the reason typed just before it.
        tapText("Flag");
        waitFor(() -> shows("Thank you. The issue will be reviewed."));
    }

    @Test
    public void shareSheetSendsTheLinkToThePickedApp() throws Exception {
        // Installed before sharing, so the share sheet can offer the Mail app.
        installMailApp();
        openIssues(COLUMBIA);
        tap(card(POTHOLE), R.id.issue_card_share);
        assertTrue(shows("Share this issue"));
        tapText("Mail");
        Intent mail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("org.example.mail", mail.getPackage());
        // The shared text must end with the issue id 101.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("101"));

        tapText("Facebook");
        Intent share = shadowOf(main.get()).getNextStartedActivity();
        // Facebook gets a VIEW intent of its sharer page with the link in the u parameter, not the
        // SEND intent the Mail app received.
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getDataString().startsWith("https://www.facebook.com/sharer/sharer.php?u="));
        assertTrue(share.getData().getQueryParameter("u").endsWith("101"));
    }

    /** An app named Mail that takes shared text. */
    private void installMailApp() throws Exception {
        ComponentName compose = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // Gives the package an icon and the activity the non-localized label Mail, the text
        // tapText looks for.
        shadowOf(app.getPackageManager()).setApplicationIcon(compose.getPackageName(), new ColorDrawable());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(compose).nonLocalizedLabel = "Mail";
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        // ACTION_SEND with the default category and text/plain, so an implicit plain-text send
        // resolves to this activity.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(compose, send);
    }

    private String buttonText(int id) {
        // Looks the pothole card up again on each call, rather than keeping an earlier view.
        return ((Button) card(POTHOLE).findViewById(id)).getText().toString();
    }
}
