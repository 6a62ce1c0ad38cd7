/*
 * Carries out feed actions against the issue and comment repositories and turns their asynchronous
 * results into Callback events for the presenter. Vote, follow and status changes are each built
 * as a Comment and sent through issueAction, which uploads it when the user is authenticated and
 * otherwise saves it and asks for login. This instance is itself the repository callback for
 * loading, flagging and uploading. Its callback methods convert issue lists and map comment topics
 * to notices, all through the shared callback field.
 */
package com.obmenix.ma.android.issues.feed.domain;

import android.content.Context;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.config.DedicatedAppManager;
import com.obmenix.ma.android.config.mappings.CommentType;
import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.DedicatedApp;
import com.obmenix.ma.android.objects.apiv2.IssueV2;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Follow;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.issue.Transition;
import com.obmenix.ma.android.util.StringUtils;

import java.util.List;

public class FeedInteractorImpl implements FeedInteractor, IssuesRepository.IssuesLoadCallback, CommentsRepository.ReportFlagCallback, CommentsRepository.Callback {

	private IssuesRepository issueRepository;
	private CommentsRepository commentsRepository;

	private Callback callback;
	private AuthManagerHelper authManager;
	private DedicatedApp dedicatedApp;

	private SearchFilterRepository searchFilterRepository;

	public FeedInteractorImpl(CommentsRepository commentsRepository, IssuesRepository issueRepository, SearchFilterRepository searchFilterRepository, Context context, AuthManagerHelper authManager) {
		this.issueRepository = issueRepository;
		this.commentsRepository = commentsRepository;
		this.authManager= authManager;
		this.dedicatedApp = DedicatedAppManager.getDedicatedApp(context);
		this.searchFilterRepository = searchFilterRepository;
	}

	@Override
	public void destroy() {

	}

	@Override
	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	//region load issues

	@Override
	public void loadIssues(int page, boolean refresh) {
		issueRepository.loadIssues(page, refresh, this);
	}

	//endregion

	//region Interaction actions

	@Override
	public void voteIssue(Issue issue) {
		// The Issue chooses which vote Comment to send. onIssueSuccess later tells the VOTE and
		// REVOKE_VOTE topics apart.
		Comment c = issue.suitableVoteAction();
		issueAction(c);
	}

	@Override
	public void starIssue(Issue issue) {
		Comment c = new Follow(issue);
		issueAction(c);
	}

	@Override
	public void changeIssueStatus(Issue issue, String status) {
		Comment c = Transition.fromStatus(issue, status);
		issueAction(c);
	}

	/**
	 * Unauthenticated actions are not dropped: saveComment stores the comment in the repository
	 * and onLoginRequired hands it to the presenter, and continueComment later asks the repository
	 * for its pending comment.
	 */
	private void issueAction(Comment c) {
		if (authManager.isAuthenticated()) {
			commentsRepository.uploadComment(c, this);
		} else {
			commentsRepository.saveComment(c);
			callback.onLoginRequired(c);
		}
	}

	@Override
	public void onFlagIssueClick(int resourceId) {
		if (authManager.isAuthenticated()) {
			callback.showFlagIssueDialog(resourceId);
		}else{
			callback.showLoginToFlagMessage();
		}
	}

	@Override
	public void flagIssue(int id, String flagReason) {

		if (authManager.isAuthenticated()) {
			commentsRepository.flagIssue(id, flagReason, this);
		}else{
			callback.showLoginToFlagMessage();
		}
	}

	@Override
	public void continueComment() {
		Comment comment = commentsRepository.loadPendingComment();
		// With no pending comment nothing is uploaded and no callback fires.
		if (comment != null) {
			// A separate anonymous callback is used here, not this instance, so the pending
			// comment is deleted on every outcome and success is reported with finishAction true,
			// which the presenter turns into the after-login path.
			commentsRepository.uploadComment(comment, new CommentsRepository.Callback() {
				@Override
				public void onIssueActionSuccess(IssueActionResponse response, String commentTopic) {
					commentsRepository.deletePendingComment();
					onIssueSuccess(response, commentTopic, true);
				}

				@Override
				public void onIssueActionAccepted() {
					commentsRepository.deletePendingComment();
					callback.onCommentModerated();
				}

				@Override
				public void onIssueActionFailure(RetrofitException error) {
					commentsRepository.deletePendingComment();
					// A failed replay reloads the list from page 1 with refresh before the error
					// is reported, so the feed is rebuilt as well as the error shown.
					loadIssues(1, true);
					onIssueFailure(error);
				}
			});
		}
	}

	@Override
	public void onShareIssueClicked(Issue issue) {
		callback.showShareSheet(issue);
	}

	//endregion

	//region Repository Callbacks
	@Override
	public void onLoadIssuesSuccess(List<IssueV2> issues, boolean refresh) {
		// The repository delivers IssueV2 objects; they are converted to Issue because the
		// presenter's callback only takes Issue.
		List<Issue> issuesV1 = Issue.listFromIssueV2(issues);
		callback.onLoadIssuesSuccess(issuesV1, refresh);
	}

	@Override
	public void onLoadIssueFailure(RetrofitException error) {
		callback.onIssueListError(error);
	}

	@Override
	public void onIssueReportSuccess() {
		callback.onReportSuccess();
	}

	@Override
	public void onIssueReportFailure() {
		callback.onReportFailure();
	}

	@Override
	public void onIssueActionSuccess(IssueActionResponse response, String commentTopic) {
		onIssueSuccess(response, commentTopic, false);
	}



	@Override
	public void onIssueActionAccepted() {
		callback.onCommentModerated();
	}

	@Override
	public void onIssueActionFailure(RetrofitException error) {
		onIssueFailure(error);
	}

	//endregion

	private void onIssueFailure(RetrofitException error) {
		// Without a structured error body the exception message is shown. Otherwise every entry of
		// errorList is joined one per line, e.g. entries A and B become A, newline, B.
		if (error.getError() == null) {
			callback.onCommentError(error.getMessage());
		} else {
			callback.onCommentError(StringUtils.join(error.getError().errorList(), "\n"));
		}
	}

	private void onIssueSuccess(IssueActionResponse response, String commentTopic, boolean finishAction) {

		// Switching on a String throws NullPointerException if commentTopic is null. Topics not
		// listed show no notice, but updateSelectedIssue below still runs for every non-null
		// topic.
		switch (commentTopic) {
			case CommentType.VOTE:
				callback.onSuccessfulVoteAction();
				break;
			case CommentType.ACKNOWLEDGED:
			case CommentType.CLOSE:
			case CommentType.REOPENED:
				callback.onSuccessfulTransitionAction();
				break;
			case CommentType.REVOKE_VOTE:
				callback.onSuccessfulRevokeVoteAction();
				break;
			case CommentType.ADD_WATCHER:
				callback.onSuccessfulStarAction();
				break;
		}
		callback.updateSelectedIssue(response, commentTopic, finishAction);
	}


}
