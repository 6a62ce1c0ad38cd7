/*
 * Screen operations the feed presenter drives: progress, the issue list and its empty state,
 * errors and notices, login prompts, the flag dialog and the share sheet. The presenter calls them
 * from interactor callbacks and hides progress when a request ends.
 */
package com.obmenix.ma.android.issues.feed.presentation;

import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Issue;

import java.util.List;

public interface FeedView {

	void showProgress();

	void hideProgress();

	/**
	 * The no-argument form is used when loading the list fails. The String form carries the
	 * interactor's action error text.
	 */
	void showError();

	void showError(String s);

	void showIssues(List<Issue> response, boolean refresh);

	void showFlagAcceptedMessage();

	void showFlagDeclinedMessage();

	void requireLogin(Comment c);

	void updateCurrentIssue(IssueActionResponse issue, String commentTopic);

	void onIssueActionAfterLogin();

	void refreshIssue();

	void showCommentModeratedMessage();

	void showMessage(NoticeItem noticeItem);

	void showShareSheet(Issue issue);

	void showFlagIssueDialog(int id);

	void showLoginToFlagMessage();

	//used to show message that our search returned non-resulting issues
	void showIssueEmptyState();

	void hideIssueEmptyState();
}
