package com.obmenix.ma.android.issue.domain;

import com.obmenix.ma.android.base.domain.interactors.Interactor;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Issue;

/**
 * Issue detail use case: turns the actions on one issue into repository calls (or, for a plain
 * comment, hands it back to be uploaded in the background) and reports every outcome through its
 * Callback. An action of a signed-out user is saved as the pending comment and resumed by
 * continueComment after the login.
 */
public interface IssueDetailInteractor extends Interactor<IssueDetailInteractor.Callback> {

	interface Callback {

		void onReportSuccess();

		void onReportFailure();

		/**
		 * By the time this is called, c has already been saved as the pending comment.
		 */
		void onLoginRequired(Comment c);

		/**
		 * loginFlow is true only when the action was a pending one resumed by continueComment
		 * after login.
		 */
		void updateSelectedIssue(IssueActionResponse issue, String commentTopic, boolean loginFlow);

		/**
		 * The login flow ends without an action result to show: nothing was pending, or the
		 * resumed action failed (its error follows).
		 */
		void onLoginFlowDone();

		void onCommentError(String error);

		/**
		 * Reported when the repository accepts an action but returns no result to show.
		 */
		void onCommentModerated();

		void onSuccessfulVoteAction();

		void onSuccessfulRevokeVoteAction();

		void onSuccessfulStarAction();

		void onSuccessfulTransitionAction();

		/**
		 * A plain comment (text and photos) of a signed-in user, to be uploaded in the background.
		 */
		void uploadComment(Comment comment);

		void showShareSheet(Issue issue);

		void showFlagIssueDialog(int resourceId);

		/**
		 * Sent both when a signed-out user asks for the flag dialog and when flagIssue finds the
		 * user signed out.
		 */
		void showLoginToFlagMessage();
	}

	void voteIssue(Issue issue);

	void starIssue(Issue issue);

	/**
	 * The outcome arrives only through onReportSuccess or onReportFailure.
	 */
	void flagIssue(int id, String flagReason);

	void changeIssueStatus(Issue issue, String status);

	/**
	 * Plain comments come back through uploadComment. Every other type goes to the repository.
	 */
	void postComment(Comment comment);

	void onFlagIssueClick(int resourceId);

	/**
	 * Sends the comment saved while the user was signed out, if there is one.
	 */
	void continueComment();

	void onShareIssueClicked(Issue issue);
}
