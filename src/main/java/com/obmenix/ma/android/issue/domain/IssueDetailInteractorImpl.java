/*
 * Turns issue detail actions into a login request, a background upload handed to the callback, or
 * a comments repository call, and maps each repository outcome to callback events. Every action
 * first checks authentication. When signed out, the action is saved as the pending comment and
 * reported through onLoginRequired. continueComment later loads that comment and sends it with a
 * one-off repository callback that clears the pending copy on every outcome and flags the result
 * as part of the login flow. Results of direct actions reach this object's own repository methods
 * instead, with finishAction false.
 */
package com.obmenix.ma.android.issue.domain;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.config.mappings.CommentType;
import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Follow;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.issue.Transition;
import com.obmenix.ma.android.util.StringUtils;

/**
 * Acts as its own repository callback, so a single Callback must be set before any action is
 * started. Vote, follow and status changes go through the comments repository; a plain comment is
 * handed back through Callback.uploadComment, since the repository does not send that type.
 */
public class IssueDetailInteractorImpl implements IssueDetailInteractor, CommentsRepository.ReportFlagCallback, CommentsRepository.Callback {

	private AuthManagerHelper authManager;
	private CommentsRepository commentsRepository;

	/**
	 * Read without null checks on every action and result path; only setCallback assigns it.
	 */
	private Callback callback;

	public IssueDetailInteractorImpl(AuthManagerHelper authManagerHelper, CommentsRepository commentsRepository) {
		this.authManager = authManagerHelper;
		this.commentsRepository = commentsRepository;
	}

	@Override
	public void destroy() {

	}

	@Override
	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	//region Interaction actions

	@Override
	public void voteIssue(Issue issue) {
		// The issue chooses which vote-type comment to build, and it then takes the same path as
		// any other action.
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

	@Override
	public void postComment(Comment comment) {
		issueAction(comment);
	}

	private void issueAction(Comment c) {
		// When signed out, nothing is sent now; the saved comment is resumed by continueComment
		// once the user has logged in.
		if (authManager.isAuthenticated()) {
			send(c);
		} else {
			commentsRepository.saveComment(c);
			callback.onLoginRequired(c);
		}
	}

	private void send(Comment c) {
		// For example, a text comment goes to callback.uploadComment, while a vote goes to the
		// repository with this object as callback, so its result lands in onIssueActionSuccess,
		// onIssueActionAccepted or onIssueActionFailure.
		if (CommentType.COMMENT.equals(c.getCommentType())) {
			callback.uploadComment(c);
		} else {
			commentsRepository.uploadComment(c, this);
		}
	}

	@Override
	public void onFlagIssueClick(int resourceId) {
		if (authManager.isAuthenticated()) {
			callback.showFlagIssueDialog(resourceId);
		} else {
			callback.showLoginToFlagMessage();
		}
	}

	@Override
	public void flagIssue(int id, String flagReason) {
		// Authentication is checked again when the flag is submitted, not only when the dialog
		// opens, so a flag is sent only while signed in.
		if (authManager.isAuthenticated()) {
			commentsRepository.flagIssue(id, flagReason, this);
		} else {
			callback.showLoginToFlagMessage();
		}
	}

	@Override
	public void continueComment() {
		Comment comment = commentsRepository.loadPendingComment();
		// Nothing was pending, so the login flow simply ends with no message.
		if (comment == null) {
			callback.onLoginFlowDone();
		} else if (CommentType.COMMENT.equals(comment.getCommentType())) {
			// The upload runs in the background and reports on the bus; the pending copy is not
			// needed any more.
			commentsRepository.deletePendingComment();
			callback.uploadComment(comment);
		} else {
			// A separate callback, not this object, is used so results are marked as login-flow
			// results and the pending copy is deleted on success, acceptance and failure alike.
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
					// The issue is shown again for the signed-in user before the error.
					callback.onLoginFlowDone();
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
		// Without a parsed error body, the exception's message is shown. Otherwise every listed
		// error goes on its own line; for example, ["Too short", "Spam"] becomes "Too
		// short\nSpam".
		if (error.getError() == null) {
			callback.onCommentError(error.getMessage());
		} else {
			callback.onCommentError(StringUtils.join(error.getError().errorList(), "\n"));
		}
	}

	/**
	 * commentTopic must not be null, because switching on a null String throws
	 * NullPointerException.
	 */
	private void onIssueSuccess(IssueActionResponse response, String commentTopic, boolean finishAction) {
		// Topics not listed here get no message but still update the shown issue below.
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
		// This runs after any topic message, so the view shows the notice and then updates or
		// reloads the issue; finishAction arrives as loginFlow.
		callback.updateSelectedIssue(response, commentTopic, finishAction);
	}
}
