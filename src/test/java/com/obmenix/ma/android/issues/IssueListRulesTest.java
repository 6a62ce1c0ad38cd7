/*
 * Checks the rules the issue list follows when loading from the fake server. These cover paging by
 * scroll, pull to refresh, the notice for an area with no issues, a failed load and its retry, a
 * failed further page, and what signed-out users get. Extra issues are posted straight to the
 * server API with a token taken from the authorize page. The list therefore meets them only when
 * it next asks the server. Scrolling uses large scrollBy calls and refreshing uses hand-built
 * touch events. Item counts are awaited with waitFor, because loads finish asynchronously.
 */
package com.obmenix.ma.android.issues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.login.presentation.LoginActivity;
import com.obmenix.ma.android.fragments.ReportFragment;
import com.obmenix.ma.android.testing.Graph;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The rules under the issue list: paging, refresh, empty state, errors, signed-out actions. */
@RunWith(RobolectricTestRunner.class)
public class IssueListRulesTest extends IssuesScreenHarness {

    private static final String POTHOLE = "Deep pothole in the right lane";

    @Test
    public void scrollingToTheEndLoadsFurtherPagesUntilNoneIsLeft() throws Exception {
        // With 20 added to the 6 issues the area holds, as the retry test counts, page 1 shows 20
        // and page 2 adds 6, for 26.
        reportStreetlights(20);
        openIssues(COLUMBIA);
        assertEquals(20, list().getAdapter().getItemCount());
        // A scroll far past the end reaches the last row whatever the card height.
        list().scrollBy(0, 100_000);
        waitFor(() -> list().getAdapter().getItemCount() == 26);
        // Page 3 is empty: nothing is added and the loading row goes away.
        list().scrollBy(0, 100_000);
        waitFor(() -> list().getAdapter().getItemCount() == 26);
        assertEquals("Pothole patched badly", lastCardSummary());
    }

    @Test
    public void pullingDownShowsNewIssuesStillAroundTheIssuesPlace() throws Exception {
        openIssues(COLUMBIA);
        reportStreetlights(1);
        pullToRefresh();
        // The report made after opening appears only after the refresh: 6 + 1 = 7, and it is
        // listed first.
        waitFor(() -> list().getAdapter().getItemCount() == 7);
        assertEquals("Streetlight 1 out", firstCardSummary());
    }

    @Test
    public void noIssuesAroundThePlaceShowsANoticeLeadingToTheReport() throws Exception {
        // No seeded issue is near this point, so the first load returns none.
        openIssues(new LatLng(39.74, -104.99));
        assertTrue(shows("No issues yet"));
        tapText("Report an issue");
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ReportFragment);
    }

    @Test
    public void aFailedLoadShowsAnErrorWhoseRetryLoadsAgain() throws Exception {
        // Only the next request to the issues endpoint fails, so the retry gets the normal six
        // issues.
        server.answerNextWith("api/v2/issues", 500);
        openIssues(COLUMBIA);
        assertTrue(shows("Could not load the list."));
        tapText("Retry");
        waitFor(() -> list().getAdapter().getItemCount() == 6);
        assertFalse(shows("Could not load the list."));
    }

    @Test
    public void aFailedFurtherPageIsAskedForAgain() throws Exception {
        reportStreetlights(20);
        openIssues(COLUMBIA);
        // Armed after page 1 has loaded, so the failure hits the page 2 request.
        server.answerNextWith("api/v2/issues", 500);
        list().scrollBy(0, 100_000);
        waitFor(() -> shows("Could not load the list."));
        // The list scrolls on under the error panel and asks for more: page 2 again, not page 3.
        list().scrollBy(0, -500);
        // Scrolling back asks again; reaching 26 proves page 2 was fetched, since an empty page 3
        // would have left 20.
        list().scrollBy(0, 500);
        waitFor(() -> list().getAdapter().getItemCount() == 26);
    }

    @Test
    public void aSignedOutVoteIsSentOnceSignedIn() throws Exception {
        openIssues(COLUMBIA);
        tap(card(POTHOLE), R.id.issue_card_vote);
        ShadowActivity.IntentForResult login = shadowOf(main.get()).peekNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Masking keeps the low 16 bits, the part the caller chose; bits above them, which the
        // activity adds for a request made from a fragment, do not affect the check.
        assertEquals(1805, login.requestCode & 0xffff);
        SignIn.forResultOf(main, SignIn.STAND_IN);
        // card can return null at this point, so it is checked before its button is read.
        waitFor(() -> card(POTHOLE) != null && "Voted".equals(((Button) card(POTHOLE).findViewById(R.id.issue_card_vote)).getText().toString()));
        assertEquals(5, server.findIssue(101).get("rating").getAsInt());
        // After the vote goes through, the comments repository holds no pending comment.
        assertNull(Graph.get(app, CommentsRepository.class).loadPendingComment());
    }

    @Test
    public void signedOutUsersMayNeitherFlagNorChangeTheStatus() throws Exception {
        openIssues(COLUMBIA);
        assertEquals(View.GONE, card(POTHOLE).findViewById(R.id.issue_card_change_status).getVisibility());
        tap(card(POTHOLE), R.id.issue_card_more);
        tapText("Flag issue");
        assertTrue(shows("Please sign in to flag an issue."));
    }

    private String lastCardSummary() {
        // After scrolling to the end, the last child of the list is the last card shown.
        View last = list().getChildAt(list().getChildCount() - 1);
        return ((android.widget.TextView) last.findViewById(R.id.issue_card_summary)).getText().toString();
    }

    /** Drags the list down from its top far enough to refresh it. */
    private void pullToRefresh() {
        View swipe = main.get().findViewById(R.id.feed_swipe_refresh);
        long now = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves from 20 to 400 in 20-pixel steps, 20 events in all, so the drag from the down at
        // 10 covers 390 pixels.
        for (int y = 20; y <= 400; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 400, 0));
        // The spinner's move into place ends in a draw pass, which Robolectric does not run for it.
        View spinner = ((ViewGroup) swipe).getChildAt(((ViewGroup) swipe).getChildAt(0) == list() ? 1 : 0);
        // Called by reflection to end the spinner's animation, as the draw pass would.
        ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
    }

    /** Others report streetlights 15 km north of the issues place, through the API, as "Streetlight 1 out" and so on. */
    private void reportStreetlights(int count) throws Exception {
        String base = UrlConfig.getBaseUrl(app);
        // The regex keeps what follows access_token= up to the next & or the end of the redirect
        // URI.
        String token = SignIn.followAuthorizePage(Uri.parse(base + "oauth/authorize?client_id=test&response_type=token"
                + "&redirect_uri=test://done")).toString().replaceAll(".*access_token=([^&]*).*", "$1");
        // Redirects are not followed, so each call ends at the issues endpoint's own response.
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        for (int i = 1; i <= count; i++) {
            MultipartBody report = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("request_type_url", base + "api/v2/request_types/2")
                    .addFormDataPart("lat", "34.1357").addFormDataPart("lng", "-81.0348")
                    .addFormDataPart("answers[summary]", "Streetlight " + i + " out").build();
            http.newCall(new Request.Builder().url(base + "api/v2/issues").header("Authorization", "Bearer " + token)
                    .post(report).build()).execute().close();
        }
    }
}
