/*
 * Contract between the feed presenter and its domain logic. The presenter calls the action
 * methods, and results come back asynchronously through the Callback given to setCallback. That
 * callback has to be set before any action is called, because the implementation reports every
 * outcome through it.
 */
package com.obmenix.ma.android.issues.feed.domain;

import com.obmenix.ma.android.base.domain.interactors.Interactor;
import com.obmenix.ma.android.net.response.IssueActionResponse;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.issue.Comment;
import com.obmenix.ma.android.objects.issue.Issue;

import java.util.List;

public interface FeedInteractor extends Interactor<FeedInteractor.Callback> {

	interface Callback {

		void onLoadIssuesSuccess(List<Issue> issues, boolean refresh);

		void onIssueListError(RetrofitException error);

		void onReportSuccess();

		void onReportFailure();

		void onLoginRequired(Comment c);

		/**
		 * loginFlow is true only when the action was replayed by continueComment. The presenter
		 * uses it to choose between refreshing the issue and finishing the after-login flow.
		 */
		void updateSelectedIssue(IssueActionResponse issue, String commentTopic, boolean loginFlow);

		void onCommentError(String error);

		void onCommentModerated();

		void onSuccessfulVoteAction();

		void onSuccessfulRevokeVoteAction();

		void onSuccessfulStarAction();

		void onSuccessfulTransitionAction();

		void showShareSheet(Issue issue);

		void showFlagIssueDialog(int resourceId);

		void showLoginToFlagMessage();
	}

	void loadIssues(int page, boolean refresh);

	void voteIssue(Issue issue);

	void starIssue(Issue issue);

	void flagIssue(int id, String flagReason);

	void changeIssueStatus(Issue issue, String status);

	void onFlagIssueClick(int resourceId);

	void continueComment();

	void onShareIssueClicked(Issue issue);
}
