/*
 * Checks the profile's two list tabs, my reports and my comments, against the test server: their
 * first rows, opening an issue, paging on scroll, refresh, empty lists, a failed load with a
 * retry, and a tap on a row that is being replaced. openProfile starts the main screen, shows the
 * profile and keeps both tab fragments in fields that the static helpers read through their views.
 * Data is added with post, straight to the server and outside the app, so the app only sees it on
 * a load or a refresh. Loads finish asynchronously, so every check waits with waitFor.
 */
package com.obmenix.ma.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.fragments.UserCommentsFragment;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.objects.auth.AccessToken;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.testing.MainScreen;
import com.obmenix.ma.android.testing.SignIn;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The profile's tabs: my reports and my comments. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest extends MainScreenTest {

    /**
     * Both are set by openProfile and stay null until it runs.
     */
    private Fragment reports;
    private Fragment comments;

    @Test
    public void myReportsShowAndOpenTheirIssue() throws Exception {
        SignIn.asFirstUser();
        openProfile();
        waitFor(() -> rows(reports) == 2);

        assertEquals("Streetlight dark for a week", rowText(reports, R.id.my_reports_summary));
        MainScreen.click(firstRow(reports).findViewById(R.id.my_report_container));
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(IssueDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A report row passes the whole issue as a parcel, while a comment row passes only the
        // issue id.
        assertEquals(102, ((Issue) detail.getParcelableExtra("Extra:Issue:Parcel")).getId());
    }

    @Test
    public void myCommentsShowAndOpenTheirIssue() throws Exception {
        SignIn.asFirstUser();
        openProfile();
        waitFor(() -> rows(comments) == 2);

        assertEquals("A crew is scheduled for this week.", rowText(comments, R.id.my_comment_text));
        MainScreen.click(firstRow(comments).findViewById(R.id.my_comment_container));
        // Comment rows start the detail screen for a result, so the intent comes from the
        // for-result queue, not from getNextStartedActivity.
        Intent detail = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(IssueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("Extra:IssueId:Int", -1));
    }

    @Test
    public void tapOnACommentBeingReplacedIsIgnored() throws Exception {
        SignIn.asFirstUser();
        openProfile();
        waitFor(() -> rows(comments) == 2);
        View row = firstRow(comments).findViewById(R.id.my_comment_container);
        // A third comment, so that the refresh replaces the two-row list with three rows.
        post("api/v2/issues/106/comments", "comment", "Still flickering");
        // Frames come with the clock, as a display's do (every 15 ms): the refreshed list is laid
        // out on the frame after its reply, and the tap comes before that frame.
        ShadowChoreographer.setPaused(true);

        ((UserCommentsFragment) comments).onRefresh();
        // The wait stops as soon as the adapter holds three rows, before the paused frame lays
        // them out, so the kept row still belongs to the old layout when it is tapped.
        waitFor(() -> {
            if (rows(comments) == 3) return true;
            advance(1);
            return false;
        });
        MainScreen.click(row);
        advance(15); // the frame comes
        // Null means that tapping the replaced row started nothing.
        assertNull(shadowOf(main.get()).getNextStartedActivityForResult());
    }

    @Test
    public void moreReportsLoadOnScroll() throws Exception {
        SignIn.asFirstUser();
        // These 25 join the user's 2 reports for 27, so the first page shows 25 and a scroll loads
        // the last 2.
        for (int i = 0; i < 25; i++) {
            report("Lamp out " + i);
        }
        openProfile();
        waitFor(() -> rows(reports) == 25);

        scrollToEnd(reports);
        waitFor(() -> rows(reports) == 27);
    }

    @Test
    public void moreCommentsLoadOnEachScroll() throws Exception {
        SignIn.asFirstUser();
        // These 50 join the user's 2 comments for 52, so pages of 25 give 25, then 50, then 52
        // rows.
        for (int i = 0; i < 50; i++) {
            post("api/v2/issues/106/comments", "comment", "Still flickering, night " + i);
        }
        openProfile();
        waitFor(() -> rows(comments) == 25);

        scrollToEnd(comments);
        waitFor(() -> rows(comments) == 50);
        scrollToEnd(comments);
        waitFor(() -> rows(comments) == 52);
    }

    @Test
    public void refreshLoadsMyNewReport() throws Exception {
        SignIn.asFirstUser();
        openProfile();
        waitFor(() -> rows(reports) == 2);
        report("Lamp out at the park");

        ((UserIssuesFrag) reports).onRefresh();
        waitFor(() -> rows(reports) == 3);
        assertEquals("Lamp out at the park", rowText(reports, R.id.my_reports_summary));
    }

    @Test
    public void newUserSeesEmptyLists() throws Exception {
        // A newly signed-up account has no reports and no comments.
        SignIn.login(Robolectric.buildActivity(LoginActivity.class),
                SignIn.withToken(server.signUp("Alex Kim", "alex.kim@example.org")));
        openProfile();
        // The two tabs load on their own, so the wait lasts until both empty texts are shown.
        waitFor(() -> emptyText(reports).isShown() && emptyText(comments).isShown());

        assertEquals(app.getString(R.string.my_report_list_no_content), emptyText(reports).getText().toString());
        assertEquals(app.getString(R.string.my_comment_list_no_content), emptyText(comments).getText().toString());
    }

    @Test
    public void failedLoadOffersRetry() throws Exception {
        SignIn.asFirstUser();
        openProfile();
        waitFor(() -> rows(comments) == 2);
        // The prefix is cut off to keep the raw token for storing back later; "Bearer abc" gives
        // "abc".
        String token = auth().provideToken().substring("Bearer ".length());
        // A token the server no longer takes.
        auth().storeToken(new AccessToken("expired", "Bearer"));

        ((UserCommentsFragment) comments).onRefresh();
        waitFor(() -> withText(R.string.err_cant_load_comments) != null);
        // The list is hidden while the error is shown in its place.
        assertFalse(list(comments).isShown());

        auth().storeToken(new AccessToken(token, "Bearer"));
        // The valid token is stored again first, so the retry loads the same two rows.
        MainScreen.click(withText(R.string.err_retry_btn_text));
        waitFor(() -> list(comments).isShown() && rows(comments) == 2);
    }

    private void openProfile() {
        startMain();
        showMe();
        Fragment me = main.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The tabs are child fragments of the profile fragment in main_content and are told apart
        // only by type.
        for (Fragment tab : me.getChildFragmentManager().getFragments()) {
            if (tab instanceof UserIssuesFrag) reports = tab;
            if (tab instanceof UserCommentsFragment) comments = tab;
        }
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.list);
    }

    private static TextView emptyText(Fragment tab) {
        return tab.getView().findViewById(R.id.no_content_view);
    }

    private static int rows(Fragment tab) {
        return list(tab).getAdapter().getItemCount();
    }

    private static View firstRow(Fragment tab) {
        // Row 0 has to be laid out already, so callers wait for a row count before they use it.
        return list(tab).findViewHolderForAdapterPosition(0).itemView;
    }

    private static String rowText(Fragment tab, int id) {
        return ((TextView) firstRow(tab).findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(Fragment tab) {
        // A distance far beyond any list's height reaches the end, and the idle runs the load that
        // the scroll sets off.
        list(tab).scrollBy(0, 1_000_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A streetlight report by the signed-in user. */
    private void report(String summary) throws Exception {
        post("api/v2/issues", "request_type_url", UrlConfig.getBaseUrl(app) + "api/v2/request_types/2",
                "lat", "34.004", "lng", "-81.03", "answers[summary]", summary);
    }

    /** Sends a form to the stand-in as the signed-in user. */
    private void post(String path, String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Fields come as name and value pairs, so an odd count runs past the end of the array.
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        // The app's own stored token is sent, so the server records the item for the signed-in
        // user.
        Request request = new Request.Builder().url(UrlConfig.getBaseUrl(app) + path)
                .header("Authorization", auth().provideToken()).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }
}
