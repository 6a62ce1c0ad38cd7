package com.obmenix.ma.android.data.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.issues.feed.domain.FeedInteractor;
import com.obmenix.ma.android.issues.feed.domain.FeedInteractorImpl;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Follow;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.loc.Place;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.Graph;
import com.obmenix.ma.android.testing.Recorder;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Votes and follows on an issue of the feed, sent as the feed's interactor builds them. */
@RunWith(RobolectricTestRunner.class)
public class IssueActionsTest extends AppHarness {

    private CommentsRepository comments;

    @Before
    public void setUp() throws Exception {
        comments = Graph.get(app, CommentsRepository.class);
    }

    @Test
    public void voteRevokeAndFollowChangeTheIssue() throws Exception {
        SignIn.asFirstUser();
        Issue pothole = feedIssue(101);

        IssueActionResponse voted = send(pothole.suitableVoteAction(), "Issue Voted For");
        assertEquals(1, voted.getVote());
        assertEquals(5, server.findIssue(101).get("rating").getAsInt());

        // The feed reloads the issue, which now holds the user's vote, so voting again revokes it.
        send(feedIssue(101).suitableVoteAction(), "Issue Revoked Vote For");
        assertEquals(4, server.findIssue(101).get("rating").getAsInt());

        assertEquals(1, send(new Follow(pothole), "Watcher Added").getFollow());
        assertTrue(feedIssue(101).isFollowing());
    }

    @Test
    public void signedOutVoteIsSentAfterSignIn() throws Exception {
        FeedInteractor feed = new FeedInteractorImpl(comments, Graph.get(app, IssuesRepository.class),
                Graph.get(app, SearchFilterRepository.class), app, app.getNetworkComponent().authManagerHelper());
        Recorder<FeedInteractor.Callback> screen = Recorder.of(FeedInteractor.Callback.class);
        feed.setCallback(screen.callback);

        feed.voteIssue(feedIssue(101));
        assertEquals("[onLoginRequired]", screen.calls().toString());
        assertEquals(4, server.findIssue(101).get("rating").getAsInt());

        SignIn.asFirstUser();
        feed.continueComment();
        waitFor(() -> screen.calls().contains("updateSelectedIssue"));
        assertEquals("Issue Voted For", screen.arg("updateSelectedIssue", 1));
        assertTrue(screen.calls().contains("onSuccessfulVoteAction"));
        assertEquals(5, server.findIssue(101).get("rating").getAsInt());
        assertNull(comments.loadPendingComment());
    }

    @Test
    public void refusedActionShowsTheServerMessage() throws Exception {
        Recorder<CommentsRepository.Callback> result = Recorder.of(CommentsRepository.Callback.class);
        comments.uploadComment(new Follow(feedIssue(101)), result.callback);
        waitFor(() -> !result.calls().isEmpty());
        RetrofitException refused = result.arg("onIssueActionFailure", 0);
        assertEquals("You need to sign in first", refused.getErrorMessages());
    }

    private IssueActionResponse send(Comment action, String type) throws Exception {
        Recorder<CommentsRepository.Callback> result = Recorder.of(CommentsRepository.Callback.class);
        comments.uploadComment(action, result.callback);
        waitFor(() -> !result.calls().isEmpty());
        assertEquals(type, result.arg("onIssueActionSuccess", 1));
        return result.arg("onIssueActionSuccess", 0);
    }

    /** The issue as the feed shows it to the current user. */
    private Issue feedIssue(int id) throws Exception {
        app.getApplicationComponent().placeProvider().setIssuesPlace(
                new Place("Columbia", new LatLng(34.0007, -81.0348)));
        Recorder<IssuesRepository.IssuesLoadCallback> result = Recorder.of(IssuesRepository.IssuesLoadCallback.class);
        Graph.get(app, IssuesRepository.class).loadIssues(1, true, result.callback);
        waitFor(() -> !result.calls().isEmpty());
        for (IssueV2 issue : result.<List<IssueV2>>arg("onLoadIssuesSuccess", 0)) {
            if (issue.getId() == id) return Issue.fromIssue2(issue);
        }
        throw new AssertionError("no issue " + id);
    }
}
