/*
 * Builds the Me screen's comment and issue interactors over repositories from the app's graph,
 * signed in as the first user, and records the callback each load makes. commentedIssues reduces a
 * comment load to the issue ids of the comments, so whole lists can be compared as strings. The
 * comments test shows that a load without refresh keeps returning the cached list after a new
 * comment is posted, while a refresh fetches it.
 */
package com.obmenix.ma.android.data;

import static org.junit.Assert.assertEquals;

import com.obmenix.ma.android.objects.apiv2.CommentV2;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.Graph;
import com.obmenix.ma.android.testing.Recorder;
import com.obmenix.ma.android.testing.SignIn;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractorImpl;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractorImpl;
import com.obmenix.ma.android.util.IssueUri;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The signed-in user's own comments and issues, as the Me screen's interactors load them. */
@RunWith(RobolectricTestRunner.class)
public class UserContentTest extends AppHarness {

    private UserCommentsInteractor userComments;

    @Before
    public void signIn() throws Exception {
        // Signs in before the interactor is built, since every load asks for the signed-in user's
        // own content.
        SignIn.asFirstUser();
        userComments = new UserCommentsInteractorImpl(Graph.get(app, UserCommentsRepository.class),
                app.getNetworkComponent().authManagerHelper());
    }

    @Test
    public void commentsComeFromTheCacheUntilRefreshed() throws Exception {
        // The first load (a restored list asks without refresh) still fetches.
        assertEquals("[101, 103]", commentedIssues(false).toString());
        // Posts a comment on issue 104 straight through the API, past the repository, so only a
        // fresh fetch can see it.
        app.getNetworkComponent().servicev2().postComment(104, new ArrayList<>(), Collections.singletonMap(
                "comment", RequestBody.create(MediaType.parse("text/plain"), "Still there"))).execute();

        assertEquals("[101, 103]", commentedIssues(false).toString());
        // After the refresh the new comment's issue comes first, ahead of the two loaded before.
        assertEquals("[104, 101, 103]", commentedIssues(true).toString());
    }

    @Test
    public void firstLoadOfMyIssuesFetches() throws Exception {
        UserIssuesInteractor userIssues = new UserIssuesInteractorImpl(Graph.get(app, UserIssuesRepository.class),
                app.getNetworkComponent().authManagerHelper());
        Recorder<UserIssuesInteractor.Callback> result = Recorder.of(UserIssuesInteractor.Callback.class);
        userIssues.setCallback(result.callback);
        userIssues.loadIssues(false);
        // Waits until any callback is recorded; a single load is expected to make one.
        waitFor(() -> !result.calls().isEmpty());
        List<Integer> ids = new ArrayList<>();
        for (Issue issue : result.<List<Issue>>arg("onIssuesRetrieved", 0)) {
            ids.add(issue.getId());
        }
        assertEquals("[102, 105]", ids.toString());
    }

    private List<Integer> commentedIssues(boolean refresh) throws Exception {
        Recorder<UserCommentsInteractor.Callback> result = Recorder.of(UserCommentsInteractor.Callback.class);
        // A new Recorder for each call, so the callback read belongs to this load and not to an
        // earlier one.
        userComments.setCallback(result.callback);
        userComments.loadComments(refresh);
        waitFor(() -> !result.calls().isEmpty());
        List<Integer> ids = new ArrayList<>();
        for (CommentV2 comment : result.<List<CommentV2>>arg("onCommentsRetrieved", 0)) {
            // A comment carries only its issue's URL, so IssueUri takes the id from it.
            ids.add(new IssueUri().getId(comment.getIssueUrl()));
        }
        return ids;
    }
}
