/*
 * Sends a follow for an issue as the feed loads it, and checks that the failure callback carries
 * the message the server sent. feedIssue sets the issues place to Columbia, loads the feed's first
 * page, and converts the wanted issue with Issue.fromIssue2. The test signs in nowhere, and the
 * expected refusal asks the user to sign in.
 */
package com.obmenix.ma.android.data.comment;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.issue.Follow;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.Graph;
import com.obmenix.ma.android.testing.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An action on an issue of the feed that the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class IssueActionsTest extends AppHarness {

    private CommentsRepository comments;

    @Before
    public void setUp() throws Exception {
        comments = Graph.get(app, CommentsRepository.class);
    }

    @Test
    public void refusedActionShowsTheServerMessage() throws Exception {
        Recorder<CommentsRepository.Callback> result = Recorder.of(CommentsRepository.Callback.class);
        // The follow goes through the comments repository, which reports a refusal through
        // onIssueActionFailure with the RetrofitException as its first argument.
        comments.uploadComment(new Follow(feedIssue(101)), result.callback);
        waitFor(() -> !result.calls().isEmpty());
        RetrofitException refused = result.arg("onIssueActionFailure", 0);
        assertEquals("You need to sign in first", refused.getErrorMessages());
    }

    /** The issue as the feed shows it to the current user. */
    private Issue feedIssue(int id) throws Exception {
        // The feed is loaded for this place, so the place must be set before loadIssues runs.
        app.getApplicationComponent().placeProvider().setIssuesPlace(
                new Place("Columbia", new LatLng(34.0007, -81.0348)));
        Recorder<IssuesRepository.IssuesLoadCallback> result = Recorder.of(IssuesRepository.IssuesLoadCallback.class);
        Graph.get(app, IssuesRepository.class).loadIssues(1, true, result.callback);
        waitFor(() -> !result.calls().isEmpty());
        for (IssueV2 issue : result.<List<IssueV2>>arg("onLoadIssuesSuccess", 0)) {
            if (issue.getId() == id) return Issue.fromIssue2(issue);
        }
        // The wanted issue must be on the first page; otherwise the test fails here instead of
        // going on with a missing issue.
        throw new AssertionError("no issue " + id);
    }
}
