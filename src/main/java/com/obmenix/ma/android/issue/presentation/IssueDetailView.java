package com.obmenix.ma.android.issue.presentation;

import com.obmenix.ma.android.base.presentation.LoadingView;
import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Issue;

/**
 * Screen operations the issue detail presenter drives; each showProgress is paired with a
 * hideProgress on the result paths, except uploadComment, whose result arrives on the bus.
 */
public interface IssueDetailView extends LoadingView {

	/**
	 * s may hold several server errors joined by newlines.
	 */
	void showError(String s);

	void showFlagAcceptedMessage();

	void showFlagDeclinedMessage();

	/**
	 * The comment passed is the one already saved as pending.
	 */
	void requireLogin(Comment c);

	/**
	 * Patches the shown issue with the action's result. It is used only outside the login flow.
	 */
	void updateCurrentIssue(IssueActionResponse issue, String commentTopic);

	/**
	 * Called when a resumed action ends, whether or not it produced a result.
	 */
	void onIssueActionAfterLogin();

	void showCommentModeratedMessage();

	/**
	 * A successful vote uses showVoteMessage instead.
	 */
	void showMessage(NoticeItem noticeItem);

	/**
	 * The vote was counted; the user may share the issue next.
	 */
	void showVoteMessage(NoticeItem noticeItem);

	/**
	 * Starts the background upload of a plain comment.
	 */
	void uploadComment(Comment comment);

	void showShareSheet(Issue issue);

	void showFlagIssueDialog(int id);

	void showLoginToFlagMessage();
}
